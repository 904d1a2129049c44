/*
 * Discards every value it observes; the single stateless INSTANCE can be shared by every
 * registration.
 */
package app.qrlogin.listeners;

import androidx.lifecycle.Observer;

public final class QRLoginErrorObserver implements Observer {
    public static final QRLoginErrorObserver INSTANCE = new QRLoginErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        // Login errors are ignored here.
    }
}
