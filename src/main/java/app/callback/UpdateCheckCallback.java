/*
 * Lets a caller of the update check receive its outcome instead of the check raising its own
 * dialog or notification.
 */
package app.callback;

import app.monitor.CheckSoftModel;

/**
 * Outcome hooks for an update check: a failure's text, a newer version, or the message that there is none.
 */
public interface UpdateCheckCallback {

    void onFail(String error);

    void onNewVersion(CheckSoftModel model);

    void onNoNewVersion(String message);

}
