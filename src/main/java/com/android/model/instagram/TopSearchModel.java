/*
 * Maps a top-search JSON response for Gson into a status, a has_more flag, a rank_token string and
 * two result lists. In hashtags each HashtagsSub wraps a HashtagItem, and in users each UsersBean
 * wraps a V2_ItemUserModel. The classes only hold fields behind getters and setters, and they use
 * boxed Boolean and Long types for flags and counts, so a missing key stays null instead of
 * becoming false or zero.
 */
package com.android.model.instagram;

import com.android.model.instagram.v2.V2_ItemUserModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopSearchModel {
    @SerializedName("has_more")
    private Boolean hasMore;
    @SerializedName("hashtags")
    private List<HashtagsSub> hashtags;
    @SerializedName("rank_token")
    private String rankToken = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("users")
    private List<UsersBean> users;

    public Boolean getHasMore() {
        return hasMore;
    }

    public List<HashtagsSub> getHashtags() {
        return hashtags;
    }

    public String getRankToken() {
        return rankToken;
    }

    public String getStatus() {
        return status;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHashtags(List<HashtagsSub> hashtags) {
        this.hashtags = hashtags;
    }

    public void setRankToken(String rankToken) {
        this.rankToken = rankToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class HashtagItem {
        @SerializedName("id")
        private String id = "";
        /**
         * mediaCount is a boxed Long with the same null-on-missing behavior as hasMore; unboxing a
         * null value throws NullPointerException.
         */
        @SerializedName("media_count")
        private Long mediaCount;
        @SerializedName("name")
        private String name = "";
        @SerializedName("search_result_subtitle")
        private String searchResultSubtitle = "";
        /**
         * useDefaultAvatar is a boxed Boolean and stays null when the key is missing.
         */
        @SerializedName("use_default_avatar")
        private Boolean useDefaultAvatar;

        public String getId() {
            return id;
        }

        public Long getMediaCount() {
            return mediaCount;
        }

        public String getName() {
            return name;
        }

        public String getSearchResultSubtitle() {
            return searchResultSubtitle;
        }

        public Boolean getUseDefaultAvatar() {
            return useDefaultAvatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMediaCount(Long mediaCount) {
            this.mediaCount = mediaCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSearchResultSubtitle(String searchResultSubtitle) {
            this.searchResultSubtitle = searchResultSubtitle;
        }

        public void setUseDefaultAvatar(Boolean useDefaultAvatar) {
            this.useDefaultAvatar = useDefaultAvatar;
        }
    }

    /**
     * Wraps one HashtagItem under the hashtag key, matching JSON list entries that nest the tag
     * one level down.
     */
    public static class HashtagsSub {
        @SerializedName("hashtag")
        private HashtagItem hashtag;

        public HashtagItem getHashtag() {
            return hashtag;
        }

        public void setHashtag(HashtagItem hashtag) {
            this.hashtag = hashtag;
        }
    }

    /**
     * Wraps one V2_ItemUserModel under the user key, matching JSON list entries that nest the user
     * one level down.
     */
    public static class UsersBean {
        @SerializedName("user")
        private V2_ItemUserModel user;

        public V2_ItemUserModel getUser() {
            return user;
        }

        public void setUser(V2_ItemUserModel user) {
            this.user = user;
        }
    }
}
