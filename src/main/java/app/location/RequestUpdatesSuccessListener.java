/*
 * Success listener that keeps a LocationManager reference but ignores both it and the result; its
 * callback does nothing.
 */
package app.location;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class RequestUpdatesSuccessListener implements OnSuccessListener {
   public final LocationManager tracker;

   public RequestUpdatesSuccessListener(LocationManager tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onSuccess(Object result) {
   }
}
