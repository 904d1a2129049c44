/*
 * Logs at error level, under the manager's TAG, the message of a failed location-update request
 * started in LocationSettingsSuccessListener; a null message is logged as the text null.
 */
package app.location;

import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;

public final class RequestUpdatesFailureListener implements OnFailureListener {
   public final LocationManager tracker;

   public RequestUpdatesFailureListener(LocationManager tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onFailure(Exception exception) {
      Log.e(tracker.TAG, "requestLocationUpdatesWithCallback onFailure:" + exception.getMessage());
   }
}
