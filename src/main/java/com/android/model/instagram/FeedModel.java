/*
 * Describes a timeline-feed JSON response read by Gson, nested as data, then user, then
 * edge_web_feed_timeline, whose edges are NodePostModel entries and whose page_info carries the
 * paging cursor. Each level is a separate object reached by a getter, and any level missing from
 * the JSON is null, so a reader walking from data to edges must null-check every step. String
 * fields start as empty strings, so keys absent from the JSON read as empty rather than null.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedModel {
   @SerializedName("data")
   private DataEntity data;
   /**
    * Gson runs this initializer through the implicit no-argument constructor, so a missing status
    * key leaves the empty string in place.
    */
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
      private UserEntity user;

      public UserEntity getUser() {
         return this.user;
      }

      public void setUser(UserEntity userEntity) {
         this.user = userEntity;
      }

      public static class UserEntity {
         @SerializedName("edge_web_feed_timeline")
         private EdgeWebFeedTimelineEntity edgeWebFeedTimeline;
         /**
          * id, profilePicUrl and username share the empty-string default, so absent keys read as
          * empty.
          */
         @SerializedName("id")
         private String id = "";
         @SerializedName("profile_pic_url")
         private String profilePicUrl = "";
         @SerializedName("username")
         private String username = "";

         public EdgeWebFeedTimelineEntity getEdgeWebFeedTimeline() {
            return this.edgeWebFeedTimeline;
         }

         public String getId() {
            return this.id;
         }

         public String getProfilePicUrl() {
            return this.profilePicUrl;
         }

         public String getUsername() {
            return this.username;
         }

         public void setEdgeWebFeedTimeline(EdgeWebFeedTimelineEntity edgeWebFeedTimelineEntity) {
            this.edgeWebFeedTimeline = edgeWebFeedTimelineEntity;
         }

         public void setId(String id) {
            this.id = id;
         }

         public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
         }

         public void setUsername(String username) {
            this.username = username;
         }

         public static class EdgeWebFeedTimelineEntity {
            /**
             * Null when the edges key is absent; an empty JSON array gives an empty list instead.
             */
            @SerializedName("edges")
            private List<NodePostModel> edges;
            @SerializedName("page_info")
            private PageInfoEntity pageInfo;

            public List<NodePostModel> getEdges() {
               return this.edges;
            }

            public PageInfoEntity getPageInfo() {
               return this.pageInfo;
            }

            public void setEdges(List<NodePostModel> list) {
               this.edges = list;
            }

            public void setPageInfo(PageInfoEntity pageInfoEntity) {
               this.pageInfo = pageInfoEntity;
            }

            /**
             * Within a present page_info, a missing has_next_page reads false and a missing
             * end_cursor stays empty, so incomplete paging data looks like a final page with no
             * cursor.
             */
            public static class PageInfoEntity {
               @SerializedName("end_cursor")
               private String endCursor = "";
               @SerializedName("has_next_page")
               private boolean hasNextPage;

               public String getEndCursor() {
                  return this.endCursor;
               }

               public boolean isHasNextPage() {
                  return this.hasNextPage;
               }

               public void setEndCursor(String endCursor) {
                  this.endCursor = endCursor;
               }

               public void setHasNextPage(boolean hasNextPage) {
                  this.hasNextPage = hasNextPage;
               }
            }
         }
      }
   }
}
