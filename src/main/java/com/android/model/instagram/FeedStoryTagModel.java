/*
 * Models a story-tray JSON response as Gson reads it, nesting data, user, feed_reels_tray and
 * edge_reels_tray_to_reel before reaching the edges list of FeedStoryTagItemModel entries. Each
 * level is its own object returned by a getter and is null if its key is missing, so reaching the
 * list takes four null checks. status defaults to an empty string when absent.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedStoryTagModel {
   @SerializedName("data")
   private DataEntity data;
   @SerializedName("status")
   private String status = "";

   public DataEntity getData() {
      return this.data;
   }

   public String getStatus() {
      return this.status;
   }

   public void setData(DataEntity dataEntity) {
      this.data = dataEntity;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public static class DataEntity {
      @SerializedName("user")
      private UserEntityX user;

      public UserEntityX getUser() {
         return this.user;
      }

      public void setUser(UserEntityX userEntityX) {
         this.user = userEntityX;
      }

      /**
       * Maps only feed_reels_tray; Gson ignores any other user keys because no field names them.
       */
      public static class UserEntityX {
         @SerializedName("feed_reels_tray")
         private FeedReelsTrayEntity feedReelsTray;

         public FeedReelsTrayEntity getFeedReelsTray() {
            return this.feedReelsTray;
         }

         public void setFeedReelsTray(FeedReelsTrayEntity feedReelsTrayEntity) {
            this.feedReelsTray = feedReelsTrayEntity;
         }

         public static class FeedReelsTrayEntity {
            @SerializedName("edge_reels_tray_to_reel")
            private EdgeReelsTrayToReelEntity edgeReelsTrayToReel;

            public EdgeReelsTrayToReelEntity getEdgeReelsTrayToReel() {
               return this.edgeReelsTrayToReel;
            }

            public void setEdgeReelsTrayToReel(EdgeReelsTrayToReelEntity edgeReelsTrayToReelEntity) {
               this.edgeReelsTrayToReel = edgeReelsTrayToReelEntity;
            }

            public static class EdgeReelsTrayToReelEntity {
               /**
                * Null when the edges key is absent; each element is deserialized as a
                * FeedStoryTagItemModel with its own node wrapper.
                */
               @SerializedName("edges")
               private List<FeedStoryTagItemModel> edges;

               public List<FeedStoryTagItemModel> getEdges() {
                  return this.edges;
               }

               public void setEdges(List<FeedStoryTagItemModel> list) {
                  this.edges = list;
               }
            }
         }
      }
   }
}
