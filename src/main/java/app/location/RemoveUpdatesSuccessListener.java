/*
 * Success listener with no state whose callback does nothing; the shared INSTANCE is attached to
 * the location-update request task.
 */
package app.location;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class RemoveUpdatesSuccessListener implements OnSuccessListener {
   public static final RemoveUpdatesSuccessListener INSTANCE = new RemoveUpdatesSuccessListener();

   @Override
   public final void onSuccess(Object result) {
   }
}
