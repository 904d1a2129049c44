/*
 * Handles failure of a location-settings check: it prints the exception's stack trace, then reads
 * its status code to single out RESOLUTION_REQUIRED, the case where the failure carries a
 * resolvable exception.
 */
package app.location;

import android.content.IntentSender;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.location.LocationSettingsStatusCodes;

public final class SettingsCheckFailureListener implements OnFailureListener {
   public final LocationManager tracker;

   public SettingsCheckFailureListener(LocationManager tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onFailure(Exception exception) {
      exception.printStackTrace();
      // The failure must be an ApiException; any other type makes this cast throw
      // ClassCastException after the stack trace is printed.
      if (((ApiException) exception).getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
         try {
            // keeps the catch below valid for the checked exception
            if (false) {
               throw (IntentSender.SendIntentException) null;
            }
            ResolvableApiException resolvable = (ResolvableApiException) exception;
         } catch (IntentSender.SendIntentException sendException) {
            Log.e(tracker.TAG, "PendingIntent unable to execute request.");
         }
      }
   }
}
