/*
 * Redraws the current track path on the inspection map whenever the observed value changes. The
 * value itself is not read; only updateCurrentPathOverlay on the map view's track is called.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.map.view.CustomMapView;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

public final class TrackObserver implements Observer {
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        InspectionFragment fragment = this.fragment;
        ((CustomMapView) fragment._$_findCachedViewById(R.id.mvXcMap)).getMyTrack().updateCurrentPathOverlay();
    }

    public TrackObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
