/*
 * Handles a click on a follow item by passing the stored username to one of two c_2 calls, picked
 * by useAlternate, and only while the owning activity is alive.
 */
package app.base;

import android.view.View;

import com.bumptech.glide.c_2;

import app.util.CommonHelper;

public final class FollowClickListener implements View.OnClickListener {
   public final BaseDownloadActivity activity;
   public final boolean useAlternate;
   public final String username;

   public FollowClickListener(BaseDownloadActivity activity, boolean useAlternate, String username) {
      this.activity = activity;
      this.useAlternate = useAlternate;
      this.username = username;
   }

   @Override
   public final void onClick(View view) {
      BaseDownloadActivity owner = this.activity;
      owner.getClass();
      // If CommonHelper reports the activity as not alive, the click does nothing.
      if (CommonHelper.isActivityAlive(owner)) {
         boolean alternate = this.useAlternate;
         String name = this.username;
         if (alternate) {
            c_2.v(owner, name);
         } else {
            c_2.z(owner, name);
         }
      }
   }
}
