package app.channel;

import app.resources.AppResources;
import app.helper.ResourceHelper;

public interface AppLinks {
   /**
    * Evaluated once, when the interface is first initialized, so the URL is fixed for the process.
    */
   String PLAY_STORE_URL = buildPlayStoreUrl();

   static String buildPlayStoreUrl() {
      // Reads the shared resource holder; the value itself is not used.
      ResourceHelper resources = AppResources.ResourceHolder;
      return "https://play.google.com/store/apps/details?id=videodownloader.instagram.videosaver";
   }
}
