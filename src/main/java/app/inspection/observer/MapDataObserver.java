/*
 * Draws map data onto the inspection map each time the observed list changes. Every HzzMapData
 * entry becomes a DotMarker at its coordinates, using the dot drawable and the value 2.0, and is
 * added to the fragment's map view.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.map.view.CustomMapView;
import com.zenlemex.xcapp.model.HzzMapData;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import app.map.marker.BaseMarker;
import app.map.overlay.DotMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MapDataObserver implements Observer {
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        InspectionFragment fragment = this.fragment;
        Iterable iterable = (List) o;
        // A null list fails here with an exception rather than drawing nothing.
        Intrinsics.checkNotNullExpressionValue(iterable, "it");
        for (HzzMapData data : (Iterable<HzzMapData>) iterable) {
            LatLng latLng = data.getLatLng();
            Intrinsics.checkNotNullExpressionValue(latLng, "hzzMapdata.latLng");
            BaseMarker marker = new DotMarker(latLng, R.drawable.ic_dot, 2.0F);
            // The map view is looked up again for each entry. This method removes no markers, so
            // each update adds to whatever is already drawn.
            CustomMapView view = (CustomMapView) fragment._$_findCachedViewById(R.id.mvXcMap);
            Intrinsics.checkNotNullExpressionValue(view, "mvXcMap");
            marker.addToMap(view);
        }
    }

    public MapDataObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
