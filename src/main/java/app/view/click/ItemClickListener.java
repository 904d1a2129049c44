/*
 * Forwards each click to a ClickCallback together with the clicked view and the position fixed at
 * construction, which does not change even if the item later moves.
 */
package app.view.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
   public final ClickCallback callback;
   public final int position;

   public ItemClickListener(ClickCallback callback, int position) {
      this.callback = callback;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.callback.onItemClick(this.position, view);
   }

   public interface ClickCallback {
      void onItemClick(int position, View view);
   }
}
