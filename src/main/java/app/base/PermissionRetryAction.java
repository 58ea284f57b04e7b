/*
 * Re-requests the media permissions with code 2 when a rationale dialog retries. It holds its
 * target weakly, so the dialog does not keep a closed activity reachable.
 */
package app.base;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.ActivityHost;
import videodownloader.instagram.videosaver.base.IBaseFragment;

public final class PermissionRetryAction implements ActivityHost {
   public final WeakReference activityRef;

   public PermissionRetryAction(BaseDownloadActivity activity) {
      this.activityRef = new WeakReference<>(activity);
   }

   public PermissionRetryAction(IBaseFragment fragment) {
      this.activityRef = new WeakReference<>(fragment);
   }

   @Override
   public void onPermissionRetry() {
      BaseDownloadActivity activity = (BaseDownloadActivity)this.activityRef.get();
      // Once the referent has been collected, the retry does nothing.
      if (activity == null) {
         return;
      }
      ActivityCompat.requestPermissions(activity, PermissionGroups.mediaPermissions, 2);
   }
}
