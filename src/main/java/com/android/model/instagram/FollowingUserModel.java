/*
 * Models a paged list of followed accounts as Gson reads it: data holds a user, whose edge_follow
 * holds a total count, the edges of this page and page_info. Each edge wraps a node carrying the
 * account's names, picture, flags and a timestamp. The nested types are declared side by side as
 * static classes and are linked only through typed fields, so the path runs data, user,
 * edgeFollow, then edges and pageInfo. Any missing level is null, while missing strings stay empty
 * and missing booleans and numbers read false or 0.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowingUserModel {
   @SerializedName("data")
   private DataBean data;
   @SerializedName("status")
   private String status = "";

   public DataBean getData() {
      return this.data;
   }

   public String getStatus() {
      return this.status;
   }

   public void setData(DataBean dataBean) {
      this.data = dataBean;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public static class DataBean {
      @SerializedName("user")
      private UserBean user;

      public UserBean getUser() {
         return this.user;
      }

      public void setUser(UserBean userBean) {
         this.user = userBean;
      }
   }

   public static class EdgeFollowBean {
      /**
       * count comes from its own key and reads 0 when absent; nothing here ties it to the size of
       * the edges list on this page.
       */
      @SerializedName("count")
      private long count;
      @SerializedName("edges")
      private List<EdgesBean> edges;
      @SerializedName("page_info")
      private PageInfoBean pageInfo;

      public long getCount() {
         return this.count;
      }

      public List<EdgesBean> getEdges() {
         return this.edges;
      }

      public PageInfoBean getPageInfo() {
         return this.pageInfo;
      }

      public void setCount(long count) {
         this.count = count;
      }

      public void setEdges(List<EdgesBean> list) {
         this.edges = list;
      }

      public void setPageInfo(PageInfoBean pageInfoBean) {
         this.pageInfo = pageInfoBean;
      }
   }

   /**
    * Wrapper whose single node key holds the account; getNode is null when an edge has no node.
    */
   public static class EdgesBean {
      @SerializedName("node")
      private NodeBean node;

      public NodeBean getNode() {
         return this.node;
      }

      public void setNode(NodeBean nodeBean) {
         this.node = nodeBean;
      }

      public static class NodeBean {
         @SerializedName("full_name")
         private String fullName = "";
         /**
          * followedByViewer and requestedByViewer are independent flags, each false if its key is
          * missing.
          */
         @SerializedName("followed_by_viewer")
         private boolean followedByViewer;
         @SerializedName("id")
         private String id = "";
         @SerializedName("is_private")
         private boolean isPrivate;
         @SerializedName("is_verified")
         private boolean isVerified;
         @SerializedName("profile_pic_url")
         private String profilePicUrl = "";
         @SerializedName("requested_by_viewer")
         private boolean requestedByViewer;
         /**
          * The field keeps the JSON key's underscored name, so its getter and setter carry the
          * same underscores; the value is stored unscaled, unlike the publish time in
          * FeedStoryTagItemModel.
          */
         @SerializedName("taken_at_timestamp")
         private long taken_at_timestamp;
         @SerializedName("username")
         private String username = "";

         public String getFullName() {
            return this.fullName;
         }

         public String getId() {
            return this.id;
         }

         public String getProfilePicUrl() {
            return this.profilePicUrl;
         }

         public long getTaken_at_timestamp() {
            return this.taken_at_timestamp;
         }

         public String getUsername() {
            return this.username;
         }

         public boolean isFollowedByViewer() {
            return this.followedByViewer;
         }

         /**
          * The getter doubles the prefix because the field itself is named isPrivate; isIsVerified
          * follows the same pattern.
          */
         public boolean isIsPrivate() {
            return this.isPrivate;
         }

         public boolean isIsVerified() {
            return this.isVerified;
         }

         public boolean isRequestedByViewer() {
            return this.requestedByViewer;
         }

         public void setFollowedByViewer(boolean followedByViewer) {
            this.followedByViewer = followedByViewer;
         }

         public void setFullName(String fullName) {
            this.fullName = fullName;
         }

         public void setId(String id) {
            this.id = id;
         }

         public void setIsPrivate(boolean isPrivate) {
            this.isPrivate = isPrivate;
         }

         public void setIsVerified(boolean isVerified) {
            this.isVerified = isVerified;
         }

         public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
         }

         public void setRequestedByViewer(boolean requestedByViewer) {
            this.requestedByViewer = requestedByViewer;
         }

         public void setTaken_at_timestamp(long taken_at_timestamp) {
            this.taken_at_timestamp = taken_at_timestamp;
         }

         public void setUsername(String username) {
            this.username = username;
         }
      }
   }

   /**
    * Within a present page_info, a missing has_next_page reads false and a missing end_cursor
    * stays empty, so a partial page_info looks like a last page without a cursor.
    */
   public static class PageInfoBean {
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

   /**
    * Maps only edge_follow from the user object and is reached as DataBean's single field.
    */
   public static class UserBean {
      @SerializedName("edge_follow")
      private EdgeFollowBean edgeFollow;

      public EdgeFollowBean getEdgeFollow() {
         return this.edgeFollow;
      }

      public void setEdgeFollow(EdgeFollowBean edgeFollowBean) {
         this.edgeFollow = edgeFollowBean;
      }
   }
}
