/*
 * Updates the rate dialog each time the rating bar changes. The rating is cut to whole stars. One
 * to five stars show a matching tip string in the color from tipColors, hide rateLayout and enable
 * OK. Any other count goes back to the no-rating state.
 */
package app.dialog3;

import android.view.View;
import android.widget.RatingBar;

import app.resources.AppResources;

import videodownloader.instagram.videosaver.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog ratingDialog;

    public RatingChangeListener(RateDialog dialog) {
      this.ratingDialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      RateDialog dialog = this.ratingDialog;
      // intValue truncates: 3.5 becomes 3, and 0.5 becomes 0, which falls into the default branch.
      int stars = Float.valueOf(rating).intValue();
      // These three changes run for every rating first; the default branch undoes all of them.
      dialog.rateLayout.setVisibility(View.INVISIBLE);
      dialog.okButton.setEnabled(true);
      dialog.tipsText.setVisibility(View.VISIBLE);
      int[] colors = dialog.tipColors;
      // Star counts 1 to 5 map to tipColors indexes 0 to 4. For example, 4 stars uses colors[3]
      // with the like_it string. A shorter array throws ArrayIndexOutOfBoundsException.
      switch (stars) {
         case 1:
            dialog.tipsText.setTextColor(colors[0]);
            dialog.tipsText.setText(AppResources.ResourceHolder.getString(R.string.hate_it));
            return;
         case 2:
            dialog.tipsText.setTextColor(colors[1]);
            dialog.tipsText.setText(AppResources.ResourceHolder.getString(R.string.dislike_it));
            return;
         case 3:
            dialog.tipsText.setTextColor(colors[2]);
            dialog.tipsText.setText(AppResources.ResourceHolder.getString(R.string.its_ok));
            return;
         case 4:
            dialog.tipsText.setTextColor(colors[3]);
            dialog.tipsText.setText(AppResources.ResourceHolder.getString(R.string.like_it));
            return;
         case 5:
            dialog.tipsText.setTextColor(colors[4]);
            dialog.tipsText.setText(AppResources.ResourceHolder.getString(R.string.love_it));
            return;
         default:
            // No stars chosen: hide the tip and disable confirming
            dialog.okButton.setEnabled(false);
            dialog.tipsText.setVisibility(View.GONE);
            dialog.rateLayout.setVisibility(View.VISIBLE);
            return;
      }
   }
}
