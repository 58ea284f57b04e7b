/*
 * Image-load listener that hides the given ProgressBar once a load ends, whether it succeeds or
 * fails. Both kind branches in each callback do the same thing, so kind does not change the
 * behaviour.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.image.ImageLoadListener;

/**
 * 图片加载回调
 * <p>
 * 加载完成或失败时隐藏{@link ProgressBar}
 */
public final class ProgressImageCallback
      implements ImageLoadListener {

   public final int kind;
   public final ProgressBar progressBar;

   public ProgressImageCallback(final ProgressBar progress, final int i) {
      kind = i;
      progressBar = progress;
   }

   @Override
   public final void onLoaded(final Object result) {
      switch (kind) {
         case 0: {
            final ProgressImageCallback callback = this;
            // The result is cast to Drawable before the bar is hidden, so a result of another type
            // throws and the bar stays visible.
            final Drawable drawable = (Drawable) result;
            callback.progressBar.setVisibility(View.GONE);

         }
         return;
         default: {
            final ProgressImageCallback callback = this;
            final Drawable drawable = (Drawable) result;
            callback.progressBar.setVisibility(View.GONE);

         }
         return;
      }
   }

   @Override
   public final void onLoadFailed() {
      switch (kind) {
         case 0: {
            final ProgressImageCallback callback = this;
            // Hiding the bar on failure as well means it never keeps spinning after a load that
            // fails.
            callback.progressBar.setVisibility(View.GONE);

         }
         return;
         default: {
            final ProgressImageCallback callback = this;
            callback.progressBar.setVisibility(View.GONE);

         }
         return;
      }
   }
}
