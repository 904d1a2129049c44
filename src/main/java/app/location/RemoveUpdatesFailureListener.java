/*
 * Logs the exception message at error level under the manager's TAG when removing location updates
 * fails, and does nothing else; a null message is logged as the text null.
 */
package app.location;

import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;

public final class RemoveUpdatesFailureListener implements OnFailureListener {
   public final LocationManager tracker;

   public RemoveUpdatesFailureListener(LocationManager tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onFailure(Exception exception) {
      Log.e(tracker.TAG, "removeLocationUpdatesWithCallback onFailure:" + exception.getMessage());
   }
}
