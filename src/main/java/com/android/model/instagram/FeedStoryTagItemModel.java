/*
 * Models one entry of a story tray as Gson reads it: a node wrapper holding the item's flags,
 * counters and positions, plus an owner object with the account's identity and the viewer's follow
 * state. FeedStoryTagModel lists these entries, and readers go through getNode and then getOwner,
 * each of which is null when the JSON lacks that object. Numeric and boolean fields are
 * primitives, so missing keys read as 0 or false, while String fields default to empty.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

public class FeedStoryTagItemModel {
   @SerializedName("node")
   private NodeBean node;

   public NodeBean getNode() {
      return this.node;
   }

   public void setNode(NodeBean nodeBean) {
      this.node = nodeBean;
   }

   /**
    * Holds the tray item's own fields; the wrapper's single node key is the only path to them.
    */
   public static class NodeBean {
      @SerializedName("can_reply")
      private boolean canReply;
      @SerializedName("can_reshare")
      private boolean canReshare;
      /**
       * Primitive long, so a missing expiring_at reads 0 and cannot be told apart from a real
       * zero.
       */
      @SerializedName("expiring_at")
      private long expiringAt;
      @SerializedName("has_besties_media")
      private boolean hasBestiesMedia;
      @SerializedName("has_pride_media")
      private boolean hasPrideMedia;
      @SerializedName("id")
      private String id = "";
      /**
       * Kept exactly as sent; getPublishTimeasmp derives its scaled form from this value on each
       * call.
       */
      @SerializedName("latest_reel_media")
      private long latestReelMedia;
      @SerializedName("muted")
      private boolean muted;
      @SerializedName("owner")
      private OwnerBean owner;
      @SerializedName("prefetch_count")
      private long prefetchCount;
      /**
       * rankedPosition and seenRankedPosition come from separate keys and are stored
       * independently; nothing here relates or checks the two.
       */
      @SerializedName("ranked_position")
      private long rankedPosition;
      @SerializedName("seen_ranked_position")
      private long seenRankedPosition;
      /**
       * __typename is the JSON key; the field drops the leading underscores, and only the
       * annotation ties the two together.
       */
      @SerializedName("__typename")
      private String typename = "";

      public long getExpiringAt() {
         return this.expiringAt;
      }

      public String getId() {
         return this.id;
      }

      public long getLatestReelMedia() {
         return this.latestReelMedia;
      }

      /**
       * Null when the JSON entry has no owner object, in which case none of the owner fields can
       * be reached through this node.
       */
      public OwnerBean getOwner() {
         return this.owner;
      }

      public long getPrefetchCount() {
         return this.prefetchCount;
      }

      /**
       * Computed rather than stored: multiplies latestReelMedia by 1000 on every call, so
       * 1700000000 gives 1700000000000, and a zero latest_reel_media gives 0.
       */
      public long getPublishTimeasmp() {
         return this.latestReelMedia * 1000L;
      }

      public long getRankedPosition() {
         return this.rankedPosition;
      }

      public long getSeenRankedPosition() {
         return this.seenRankedPosition;
      }

      public String getTypename() {
         return this.typename;
      }

      public boolean isCanReply() {
         return this.canReply;
      }

      public boolean isCanReshare() {
         return this.canReshare;
      }

      public boolean isHasBestiesMedia() {
         return this.hasBestiesMedia;
      }

      public boolean isHasPrideMedia() {
         return this.hasPrideMedia;
      }

      public boolean isMuted() {
         return this.muted;
      }

      public void setCanReply(boolean canReply) {
         this.canReply = canReply;
      }

      public void setCanReshare(boolean canReshare) {
         this.canReshare = canReshare;
      }

      public void setExpiringAt(long expiringAt) {
         this.expiringAt = expiringAt;
      }

      public void setHasBestiesMedia(boolean hasBestiesMedia) {
         this.hasBestiesMedia = hasBestiesMedia;
      }

      public void setHasPrideMedia(boolean hasPrideMedia) {
         this.hasPrideMedia = hasPrideMedia;
      }

      public void setId(String id) {
         this.id = id;
      }

      public void setLatestReelMedia(long latestReelMedia) {
         this.latestReelMedia = latestReelMedia;
      }

      public void setMuted(boolean muted) {
         this.muted = muted;
      }

      public void setOwner(OwnerBean ownerBean) {
         this.owner = ownerBean;
      }

      public void setPrefetchCount(long prefetchCount) {
         this.prefetchCount = prefetchCount;
      }

      public void setRankedPosition(long rankedPosition) {
         this.rankedPosition = rankedPosition;
      }

      public void setSeenRankedPosition(long seenRankedPosition) {
         this.seenRankedPosition = seenRankedPosition;
      }

      public void setTypename(String typename) {
         this.typename = typename;
      }

      /**
       * Owner identity plus two viewer-relation flags; followed_by_viewer and requested_by_viewer
       * are independent booleans, each false when its key is missing.
       */
      public static class OwnerBean {
         @SerializedName("followed_by_viewer")
         private boolean followedByViewer;
         @SerializedName("id")
         private String id = "";
         @SerializedName("profile_pic_url")
         private String profilePicUrl = "";
         @SerializedName("requested_by_viewer")
         private boolean requestedByViewer;
         /**
          * Like the node's typename, this maps __typename and defaults to an empty string.
          */
         @SerializedName("__typename")
         private String typename = "";
         @SerializedName("username")
         private String username = "";

         public String getId() {
            return this.id;
         }

         public String getProfilePicUrl() {
            return this.profilePicUrl;
         }

         public String getTypename() {
            return this.typename;
         }

         public String getUsername() {
            return this.username;
         }

         public boolean isFollowedByViewer() {
            return this.followedByViewer;
         }

         public boolean isRequestedByViewer() {
            return this.requestedByViewer;
         }

         public void setFollowedByViewer(boolean followedByViewer) {
            this.followedByViewer = followedByViewer;
         }

         public void setId(String id) {
            this.id = id;
         }

         public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
         }

         public void setRequestedByViewer(boolean requestedByViewer) {
            this.requestedByViewer = requestedByViewer;
         }

         public void setTypename(String typename) {
            this.typename = typename;
         }

         public void setUsername(String username) {
            this.username = username;
         }
      }
   }
}
