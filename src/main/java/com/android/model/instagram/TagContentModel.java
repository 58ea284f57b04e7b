/*
 * Maps a hashtag JSON response for Gson. The top level holds a status string and a DataBean under
 * either the data or the graphql key, and DataBean holds a HashtagBean. HashtagBean carries the
 * tag's id, name, picture and flags plus two edge containers: EdgeHashtagToMediaBean with a count,
 * a list of NodePostModel posts and a PageInfoBean, and EdgeHashtagToTopPostsBean with only a list
 * of posts. None of these classes is Parcelable, and no method does more than get or set a field.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagContentModel {
    @SerializedName("data")
    private DataBean data;
    /**
     * graphql has the same DataBean type as data, so either key yields the same hashtag structure;
     * a key missing from the JSON leaves its field null, and callers reading one must be ready for
     * it to be absent.
     */
    @SerializedName("graphql")
    private DataBean graphql;
    /**
     * The empty-string default survives when the JSON has no status key, because this class has an
     * implicit no-arg constructor that Gson uses, which runs the field initializers.
     */
    @SerializedName("status")
    private String status = "";


    public DataBean getData() {
        return data;
    }

    public DataBean getGraphql() {
        return graphql;
    }


    public String getStatus() {
        return status;
    }


    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGraphql(DataBean graphql) {
        this.graphql = graphql;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Only the hashtag key is mapped; any other keys inside data or graphql are ignored during
     * deserialization.
     */
    public static class DataBean {
        @SerializedName("hashtag")
        private HashtagBean hashtag;

        public HashtagBean getHashtag() {
            return hashtag;
        }

        public void setHashtag(HashtagBean hashtag) {
            this.hashtag = hashtag;
        }
    }


    public static class EdgeHashtagToMediaBean {
        /**
         * count is taken from the JSON as is, not derived from edges, so it can differ from
         * edges.size(); it stays 0 when the key is missing.
         */
        @SerializedName("count")
        private long count;

        /**
         * Each element is deserialized as a NodePostModel; a missing edges key leaves the list
         * null, not empty.
         */
        @SerializedName("edges")
        private List<NodePostModel> edges;
        /**
         * Holds the cursor and flag that come with this media list; it is null when the JSON has
         * no page_info object.
         */
        @SerializedName("page_info")
        private PageInfoBean pageInfo;

        public long getCount() {
            return count;
        }

        public List<NodePostModel> getEdges() {
            return edges;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void setEdges(List<NodePostModel> edges) {
            this.edges = edges;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }
    }


    /**
     * Same edges shape as EdgeHashtagToMediaBean but without a count or page_info, so it carries
     * no cursor of its own.
     */
    public static class EdgeHashtagToTopPostsBean {
        @SerializedName("edges")
        private List<NodePostModel> edges;

        public List<NodePostModel> getEdges() {
            return edges;
        }

        public void setEdges(List<NodePostModel> edges) {
            this.edges = edges;
        }
    }

    /**
     * The boolean flags stay false and the strings stay empty when their keys are missing, since
     * the implicit no-arg constructor runs the field initializers.
     */
    public static class HashtagBean {
        @SerializedName("allow_following")
        private boolean allowFollowing;
        @SerializedName("edge_hashtag_to_media")
        private EdgeHashtagToMediaBean edgeHashtagToMedia;
        @SerializedName("edge_hashtag_to_top_posts")
        private EdgeHashtagToTopPostsBean edgeHashtagToTopPosts;
        @SerializedName("id")
        private String id = "";
        @SerializedName("is_following")
        private boolean isFollowing;
        @SerializedName("is_top_media_only")
        private boolean isTopMediaOnly;
        @SerializedName("name")
        private String name = "";
        @SerializedName("profile_pic_url")
        private String profilePicUrl = "";

        public EdgeHashtagToMediaBean getEdgeHashtagToMedia() {
            return edgeHashtagToMedia;
        }

        public EdgeHashtagToTopPostsBean getEdgeHashtagToTopPosts() {
            return edgeHashtagToTopPosts;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public boolean isAllowFollowing() {
            return allowFollowing;
        }

        public boolean isIsFollowing() {
            return isFollowing;
        }

        public boolean isIsTopMediaOnly() {
            return isTopMediaOnly;
        }

        public void setAllowFollowing(boolean allowFollowing) {
            this.allowFollowing = allowFollowing;
        }

        public void setEdgeHashtagToMedia(EdgeHashtagToMediaBean edgeHashtagToMedia) {
            this.edgeHashtagToMedia = edgeHashtagToMedia;
        }

        public void setEdgeHashtagToTopPosts(EdgeHashtagToTopPostsBean edgeHashtagToTopPosts) {
            this.edgeHashtagToTopPosts = edgeHashtagToTopPosts;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsFollowing(boolean isFollowing) {
            this.isFollowing = isFollowing;
        }

        public void setIsTopMediaOnly(boolean isTopMediaOnly) {
            this.isTopMediaOnly = isTopMediaOnly;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }
    }

    /**
     * endCursor keeps its empty-string default and hasNextPage stays false when page_info lacks
     * those keys.
     */
    public static class PageInfoBean {
        @SerializedName("end_cursor")
        private String endCursor = "";
        @SerializedName("has_next_page")
        private boolean hasNextPage;

        public String getEndCursor() {
            return endCursor;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setEndCursor(String endCursor) {
            this.endCursor = endCursor;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }
}
