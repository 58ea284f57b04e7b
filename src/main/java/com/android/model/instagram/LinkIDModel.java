/*
 * Holds a media ID together with a flag saying whether that ID is a user ID, set through either
 * constructor or the setters.
 */
package com.android.model.instagram;

public class LinkIDModel {
   private String mediaID;
   private boolean isUserID = false;

   /**
    * Leaves mediaID null and isUserID false until the setters run.
    */
   public LinkIDModel() {
   }

   public String getMediaID() {
      return this.mediaID;
   }

   public boolean isUserID() {
      return isUserID;
   }

   public void setMediaID(String mediaID) {
      this.mediaID = mediaID;
   }

   public void setUserID(boolean isUserID) {
      this.isUserID = isUserID;
   }

   public LinkIDModel(String mediaID, boolean isUserID) {
      this.mediaID = mediaID;
      this.isUserID = isUserID;
   }
}
