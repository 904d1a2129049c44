package app.location;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class RemoveUpdatesSuccessListener implements OnSuccessListener {
   /**
    * The listener is stateless, so one shared instance serves every task.
    */
   public static final RemoveUpdatesSuccessListener INSTANCE = new RemoveUpdatesSuccessListener();

   @Override
   public final void onSuccess(Object result) {
      // The cast expects a Void result; nothing else is done with it.
      Void value = (Void) result;
      LocationManager2.Companion companion = LocationManager2.Companion;
   }
}
