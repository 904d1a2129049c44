/*
 * Observes a Boolean value and shows the InspectionService floating view when it is true, or hides
 * it with GONE when it is false, so the hidden view takes no layout space.
 */
package app.inspection;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.inspect.InspectionService;

public final class InspectionVisibilityObserver implements Observer {
    public final InspectionService inspectionService;

    @Override
    public final void onChanged(final Object obj) {
        final Boolean bool = (Boolean)obj;
        // While floatView is still null the value is dropped, and this observer keeps no copy of
        // it.
        View view = inspectionService.floatView;
        if (view != null) {
            view.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    public InspectionVisibilityObserver(InspectionService inspectionService) {
        this.inspectionService = inspectionService;
    }
}
