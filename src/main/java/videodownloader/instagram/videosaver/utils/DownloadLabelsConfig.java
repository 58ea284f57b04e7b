/*
 * Builds one shared labels object at class load: field a gets the video label, b the photo label
 * and c a language code. Each is read from preferences; when the check on the stored value passes,
 * it is replaced by a resource string or the current locale's language and written back, so later
 * loads reuse it.
 */
package videodownloader.instagram.videosaver.utils;

import app.resources.AppResources;
import app.channel.PrefsHolder;
import app.channel.PrefsStore;
import app.tls.AppConfig;

import videodownloader.instagram.videosaver.R;

// 下载对象标签配置：从偏好设置读取 video/photo 标签与默认语言，缺失时写入默认值
public abstract class DownloadLabelsConfig {
    public static final com.google.android.gms.internal.consent_sdk.s_2 labels;

    static {
        com.google.android.gms.internal.consent_sdk.s_2 labelsConfig = new com.google.android.gms.internal.consent_sdk.s_2();
        // These fallbacks stay only if reading preferences throws before a field is reassigned; c
        // gets no fallback here.
        labelsConfig.a = "Video";
        labelsConfig.b = "Photo";

        try {
            PrefsStore p = PrefsHolder.prefs;
            labelsConfig.a = p.getString2("SAVE_DOWNLOAD_OBJECT_VIDEO", "");

            if (kotlin.reflect.f.i(labelsConfig.a)) {
                labelsConfig.a = AppResources.ResourceHolder.getString(R.string.video);
                p.putString2("SAVE_DOWNLOAD_OBJECT_VIDEO", labelsConfig.a);
            }

            labelsConfig.b = p.getString2("SAVE_DOWNLOAD_OBJECT_PHOTO", "");

            if (kotlin.reflect.f.i(labelsConfig.b)) {
                labelsConfig.b = AppResources.ResourceHolder.getString(R.string.photo);
                p.putString2("SAVE_DOWNLOAD_OBJECT_PHOTO", labelsConfig.b);
            }

            labelsConfig.c = p.getString2("SAVE_FIRST_DEFAULT_LOCAL", "");

            if (kotlin.reflect.f.i(labelsConfig.c)) {
                labelsConfig.c = AppConfig.instance
                        .currentLocale()
                        .getLanguage();
                p.putString2("SAVE_FIRST_DEFAULT_LOCAL", labelsConfig.c);
            }
        } catch (Exception e) {
            // Exceptions are only logged, so labels is still published with whatever values were
            // set up to that point.
            e.printStackTrace();
        }

        labels = labelsConfig;
    }
}
