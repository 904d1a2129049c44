/*
 * Once the location-settings check succeeds, this starts location updates through the
 * LocationManager's fused provider client, using that manager's request and callback. Listeners on
 * the returned task ignore success and log failure.
 */
package app.location;

import android.os.Looper;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.FusedLocationProviderClient;

public final class LocationSettingsSuccessListener implements OnSuccessListener {
   public final LocationManager tracker;

   public LocationSettingsSuccessListener(LocationManager tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onSuccess(Object result) {
      LocationManager manager = this.tracker;
      FusedLocationProviderClient client = manager.fusedLocationProviderClient;
      // The main looper means location results reach mLocationCallback on the UI thread.
      Task task = client.requestLocationUpdates(manager.mLocationRequest, manager.mLocationCallback, Looper.getMainLooper());
      task.addOnSuccessListener(RemoveUpdatesSuccessListener.INSTANCE);
      task.addOnFailureListener(new RequestUpdatesFailureListener(manager));
   }
}
