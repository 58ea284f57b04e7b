/*
 * Holds the permission name arrays that BaseDownloadActivity checks and requests: the media reads
 * for Android 13 and up, notifications, and the legacy storage pair.
 */
package app.base;

public abstract class PermissionGroups {
   public static final String[] mediaPermissions = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
   public static final String[] notificationPermissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
   public static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
}
