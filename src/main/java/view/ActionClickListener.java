/*
 * On each click, calls performAction on its ActionView target, whichever view was clicked.
 */
package view;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final ActionView target;

    public ActionClickListener(ActionView actionListener) {
        this.target = actionListener;
    }

    @Override
    public final void onClick(View v) {
        target.performAction();
    }

}
