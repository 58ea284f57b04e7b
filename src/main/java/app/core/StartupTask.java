/*
 * Startup job whose mode picks the work: mode 0 updates two preferences in the shared PrefsHolder
 * store, and any other mode initializes the Mobile Ads SDK with an InitListener. Failures inside
 * the write and init calls are printed, not rethrown.
 */
package app.core;

import app.ads.InitListener;
import app.channel.PrefsHolder;
import app.channel.PrefsStore;

import app.helper.ResourceHelper;

import app.resources.AppResources;

import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;

import videodownloader.instagram.videosaver.IsProApp;

public final class StartupTask implements Runnable {

    /**
     * 0 selects the preference writes; every other value selects ads initialization.
     */
    public final int mode;
    public final IsProApp app;
    public StartupTask(IsProApp app, int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void run() {
       switch (mode){
           case 0: {
               int status = IsProApp.startFlag;
               PrefsStore store = PrefsHolder.prefs;
               // store the default package name when none is saved yet
               if (kotlin.reflect.f.i(store.getString2("SAVE_PACKAGE_NAME", ""))) {
                   ResourceHelper helper = AppResources.ResourceHolder;
                   // commit writes synchronously and returns only after the preferences are saved.
                   try {
                       ((SharedPreferences) store.backing).edit()
                               .putString("SAVE_PACKAGE_NAME", "videodownloader.instagram.videosaver").commit();
                   } catch (Exception e) { e.printStackTrace(); }
               }
               PrefsStore settings = PrefsHolder.prefs;
               // Runs on every mode 0 pass, so IS_AUTO_DOWNLOAD ends up false after each
               // successful one whatever its old value.
               try {
                   ((SharedPreferences) settings.backing).edit().putBoolean("IS_AUTO_DOWNLOAD", false).commit();
               } catch (Exception e) { e.printStackTrace(); }
               break;
           }
           default:
               try { MobileAds.initialize(app, new InitListener()); } catch (Exception e) { e.printStackTrace(); }
       }
    }
}
