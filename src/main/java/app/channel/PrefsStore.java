/*
 * Wraps one volatile backing object that each instance method casts to the type it needs:
 * SharedPreferences for the get and put helpers, Gson for fromJson2, NotificationManager for
 * createChannelIfMissing, and a ConcurrentHashMap from download IDs to finished-item sets for
 * markDownloadFinished. Every instance method except markDownloadFinished catches a wrong or
 * missing backing and either returns a default or prints the stack trace.
 * buildDownloadNotification reads only the shared resource holder and the activity registry. The
 * two static helpers need no backing: one closes truncated JSON and the other starts a service
 * without letting start failures escape.
 */
package app.channel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.resources.AppResources;
import app.listener.ActivityRegistry;
import app.listener.ActivityStacksHolder;
import app.helper.ResourceHelper;

import com.android.model.DownloadModel;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.StartupActivity;

public final class PrefsStore {

    // Backing object of this instance: preferences, Gson, a notification manager or a download map.
    public volatile Object backing;

    /**
     * Returns input unchanged when it is null, blank, already valid JSON, wrongly nested, or still
     * unparsable after repair. Otherwise it closes an open string, drops a trailing comma and
     * appends the missing closers, and keeps the result only if it parses.
     */
    public static String repairJson(final String input) {
        if (input == null || input.trim().isEmpty()) return input;

        try {
            JsonParser.parseString(input);   // JSON đúng thì trả lại luôn
            return input;
        } catch (Exception ignored) { }

        // nếu có lỗi, kiểm tra khối mở nào bị thiếu khối đóng và chèn vào phía bên phải cùng
        StringBuilder stack = new StringBuilder();
        boolean inString = false;
        boolean escaping = false;

        for(int ii = 0; ii < input.length(); ++ii) {
            char ch = input.charAt(ii);
            if (escaping) {
                escaping = false;
            } else if (inString) {
               if (ch == '\\') {
                  escaping = true;
               } else if (ch == '"') {
                  inString = false;
               }
            } else if (ch == '"') {
               inString = true;
            } else if (ch != '[') {
               if (ch != ']') {
                  if (ch == '{') {
                     stack.append('}');
                  } else if (ch == '}') {
                     // A closer with no opener, or one that does not match the innermost opener,
                     // means the text is misnested rather than cut off, so no repair is tried.
                     if (stack.length() == 0) {
                        return input;
                     }

                     int last = stack.length() - 1;
                     if (stack.charAt(last) != ch) {
                        return input;
                     }

                     stack.deleteCharAt(last);
                  }
               } else {
                  if (stack.length() == 0) {
                     return input;
                  }

                  int last = stack.length() - 1;
                  if (stack.charAt(last) != ch) {
                     return input;
                  }

                  stack.deleteCharAt(last);
               }
            } else {
               stack.append(']');
            }
         }

         if (!inString && stack.length() <= 0) {
            // Balanced input is only repaired when it ends with a trailing comma.
            int ix = input.length() - 1;
            while (ix >= 0 && Character.isWhitespace(input.charAt(ix))) {
               --ix;
            }

            // Example: "[1,2]," is balanced but ends in a comma, so it goes on to be repaired as
            // "[1,2]". "[1,2] x" ends in 'x' and is returned as it is.
            if (ix < 0 || input.charAt(ix) != ',') {
               return input;
            }
         }

         // Second pass recomputes the expected closers for the copy. The first pass has already
         // ruled out mismatches, so unmatched closers are simply ignored here.
         StringBuilder repaired = new StringBuilder(input);
         StringBuilder expected = new StringBuilder();
         inString = false;
         escaping = false;

         for(int idx = 0; idx < repaired.length(); ++idx) {
            char ch = repaired.charAt(idx);
            if (escaping) {
               escaping = false;
            } else if (inString) {
               if (ch == '\\') {
                  escaping = true;
               } else if (ch == '"') {
                  inString = false;
               }
            } else if (ch == '"') {
               inString = true;
            } else if (ch != '[') {
               if (ch != ']') {
                  if (ch == '{') {
                     expected.append('}');
                  } else if (ch == '}') {
                     if (expected.length() > 0) {
                        int last = expected.length() - 1;
                        if (expected.charAt(last) == ch) {
                           expected.deleteCharAt(last);
                        }
                     }
                  }
               } else {
                  if (expected.length() > 0) {
                     int last = expected.length() - 1;
                     if (expected.charAt(last) == ch) {
                        expected.deleteCharAt(last);
                     }
                  }
               }
            } else {
               expected.append(']');
            }
         }

         // When the text stops right after a backslash inside a string, one more backslash makes
         // an escaped backslash, so the quote appended next really ends the string.
         if (inString && escaping) {
            repaired.append('\\');
         }

         if (inString) {
            repaired.append('"');
         }

         int end = repaired.length() - 1;
         while (end >= 0 && Character.isWhitespace(repaired.charAt(end))) {
            --end;
         }

         // The trailing comma must go before closers are added, because "[1,2," followed by "]"
         // would not parse.
         if (end >= 0 && repaired.charAt(end) == ',') {
            repaired.deleteCharAt(end);
         }

         // Closers are appended innermost first by reading the stack backwards. For example,
         // "{"a":[1,2," expects "}]", loses its comma and gets "]}" appended, giving
         // "{"a":[1,2]}".
         for(end = expected.length() - 1; end >= 0; --end) {
            repaired.append(expected.charAt(end));
         }

         String repairedString = repaired.toString();
         if (repairedString.equals(input)) {
            return input;
         }

         // The result is parsed again; if a bad value elsewhere still breaks it, the original
         // input is returned.
         try {
            JsonParser.parseString(repairedString);
            return repairedString;
         } catch (Exception e) {
            return input;
         }
    }

    /**
     * Does nothing for a null context or intent, or for an intent without an explicit component.
     * It uses the application context when there is one, so the start does not hang on a
     * short-lived context.
     */
    public static void startServiceSafely(Context context, Intent serviceIntent) {
        if (context == null || serviceIntent == null) return;
        Context appCtx = context.getApplicationContext();
        if (appCtx == null) appCtx = context;

        ComponentName component = serviceIntent.getComponent();
        if (component == null) {
            return;
        }

        try {
            // From API 26 the service is started with startForegroundService. Start failures are
            // caught and dropped, so the caller gets no sign that the start failed.
            if (Build.VERSION.SDK_INT >= 26) {
                appCtx.startForegroundService(serviceIntent);
            } else {
                appCtx.startService(serviceIntent);
            }
        } catch (SecurityException | IllegalStateException  e) {
            e.toString();
        } catch (RuntimeException re) {
            re.toString();
        }
    }

    /**
     * Needs backing to be a NotificationManager. An existing channel with this id is left
     * untouched, so a later call's name and importance do not change it, and failures are printed
     * rather than thrown.
     */
    public void createChannelIfMissing(int importance, String id, String name) {
        try {
            NotificationManager nm = (NotificationManager) backing;
            if (nm.getNotificationChannel(id) == null) {
                NotificationChannel ch = new NotificationChannel(id, name, importance);
                nm.createNotificationChannel(ch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the notification opens DownloadActivity when the registry holds MainActivity's class
     * name as a key. Otherwise it opens StartupActivity with SEND_SHOW_MAIN_POSITION set to 0.
     */
    public Notification buildDownloadNotification(String title, String text, String ticker) {
        ResourceHelper resources;
        NotificationCompat.Builder downloadNotificationBuilder = new NotificationCompat.Builder((Context) (resources = AppResources.ResourceHolder).context, "CHANNEL_DOWNLOAD_SERVER_ID");

        ActivityRegistry registry = ActivityStacksHolder.registry;
        String mainActivityName = MainActivity.class.getName();
        boolean isMainActivityOpened = ((LinkedHashMap) registry.activities).get(mainActivityName) != null;
        Intent intent;
        if (isMainActivityOpened) {
            intent = new Intent((Context) resources.context, DownloadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent((Context) resources.context, StartupActivity.class);
            intent.putExtra("SEND_SHOW_MAIN_POSITION", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        // Because of FLAG_UPDATE_CURRENT, a PendingIntent already held under request code 1003
        // takes this intent's extras instead of a new one being made.
        PendingIntent pi = PendingIntent.getActivity((Context) resources.context, 1003, intent, pendingIntentFlags);

        downloadNotificationBuilder.setContentTitle(title);
        downloadNotificationBuilder.setContentIntent(pi);
        downloadNotificationBuilder.setSmallIcon(R.drawable.icon_launcher);
        downloadNotificationBuilder.setColor(resources.getColor(R.color.color_app_primary));
        downloadNotificationBuilder.setDefaults(4);
        downloadNotificationBuilder.setOngoing(true);
        downloadNotificationBuilder.setPriority(-1);

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            downloadNotificationBuilder.setForegroundServiceBehavior(1);
        }

        if (!f.i(text)) {
            downloadNotificationBuilder.setContentText(text);
        }

        if (!f.i(ticker)) {
            downloadNotificationBuilder.setTicker(ticker);
        }

        if (sdkInt >= 31) {
            // Request code 1104 keeps the Open action's PendingIntent separate from the content
            // intent, even though both wrap the same Intent.
            PendingIntent openPendingIntent = PendingIntent.getActivity((Context) resources.context, 1104, intent, pendingIntentFlags);
            String openActionText = resources.getString(R.string.open);
            downloadNotificationBuilder.addAction(R.drawable.icon_vector_open_black, openActionText, openPendingIntent);
        }

        return downloadNotificationBuilder.build();
    }

    /**
     * Needs a Gson backing. Any parse or cast failure yields null, so a caller cannot tell bad
     * JSON from a JSON null.
     */
    public Object fromJson2(String json, Class cls) {
        try {
            return ((Gson) backing).fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With no backing the result is false whatever defValue is. A stored value of another type
     * throws ClassCastException, which returns defValue.
     */
    public boolean getBoolean2(String name, boolean defValue) {
        if (backing == null) return false;
        try {
            return ((SharedPreferences) backing).getBoolean(name, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * With no backing this returns -1 rather than defValue; a failed read returns defValue.
     */
    public long getLong2(String name, long defValue) {
        if(this.backing == null) {
            return -1L;
        }

        try {
            return ((SharedPreferences)this.backing).getLong(name, defValue);
        } catch (Exception ex) {
            return defValue;
        }
    }

    /**
     * With no backing this returns an empty string. Otherwise a missing key yields defValue, which
     * may be null.
     */
    public String getString2(String name, String defValue) {
        if (backing == null) return "";
        try {
            return ((SharedPreferences) backing).getString(name, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * apply() writes in the background, so a failure to persist is not reported here. A backing
     * that is not SharedPreferences is only printed.
     */
    public void putBoolean2(String key, boolean value) {
        try {
            ((SharedPreferences) backing).edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the value first and the key second, unlike the other put helpers.
     */
    public void putInt2(int value, String name) {
        try {
            ((SharedPreferences) backing).edit().putInt(name, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putLong2(String key, long value) {
        try {
            ((SharedPreferences) backing).edit().putLong(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null value is stored as an empty string, so getString2 later returns "" rather than its
     * default.
     */
    public void putString2(String key, String value) {
        try {
            ((SharedPreferences) backing).edit().putString(key, value == null ? "" : value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes a download once its finished set holds at least as many entries as the model has
     * items. It then removes the map entry, sets the finish count to the item count, marks the
     * model finished and saves it by downloadId. For example, 2 finished out of 3 items, or no set
     * at all, returns false. A repeat call after success also returns false because the entry is
     * gone. A wrong backing type is not caught here.
     */
    public boolean markDownloadFinished(DownloadModel downloadModel) {
        final Set finishedSet =
                (Set) ((ConcurrentHashMap) this.backing).get(downloadModel.getDownloadId());
        if (finishedSet != null && finishedSet.size() >= downloadModel.getDownloadItemModels().size()) {
            ((ConcurrentHashMap) this.backing).remove(downloadModel.getDownloadId());
            downloadModel.setDownloadFinishCount(downloadModel.getDownloadItemModels().size());
            downloadModel.setDownloadFinish(true);
            downloadModel.saveOrUpdate("downloadId=?", downloadModel.getDownloadId());
            return true;
        } else {
            return false;
        }
    }
}
