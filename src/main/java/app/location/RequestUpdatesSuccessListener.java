package app.location;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class RequestUpdatesSuccessListener implements OnSuccessListener {
   public final LocationManager2 tracker;

   public RequestUpdatesSuccessListener(LocationManager2 tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onSuccess(Object result) {
   }
}
