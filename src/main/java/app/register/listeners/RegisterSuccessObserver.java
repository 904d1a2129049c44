/*
 * On each value it observes, shows a fixed toast and then navigates up from the owning
 * RegisterFragment through the controller that fragment's nav() returns; the value itself is not
 * read.
 */
package app.register.listeners;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.zenlemex.xcapp.module.register.RegisterFragment;

import app.common.AppContext;

public final class RegisterSuccessObserver implements Observer {
    public RegisterSuccessObserver(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    public final RegisterFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AppContext.showToast("\u6ce8\u518c\u6210\u529f");
        NavController controller = fragment.nav();
        // With no controller the toast still shows but the screen stays where it is.
        if (controller != null) {
            controller.navigateUp();
        }
    }
}
