/*
 * Holds a Gson-mapped stories response. Reels can arrive either as a list under "reels_media" or
 * as a map under "reels", and getMedia picks one reel from whichever form is filled. Each reel is
 * a ReelsMediaDTO with its items as V2_ItemPostModel posts and an owner V2_ItemUserModel.
 * getCoverDownloadUser turns that owner into a DownloadUserModel. Setters exist beside the
 * getters, so instances can be built by hand as well as by Gson.
 */
package com.android.model.instagram.v3;

import com.android.model.DownloadUserModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ItemUserModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kotlin.reflect.f;

public class V3_StoriesModel {
    /**
     * getMedia looks up this map with its pk argument, and only when reelsMedia is null or empty.
     */
    @SerializedName("reels")
    private Map<String, ReelsMediaDTO> reels;
    /**
     * When this list is non-empty it takes priority in getMedia, and only its first entry is ever
     * returned there.
     */
    @SerializedName("reels_media")
    private List<ReelsMediaDTO> reelsMedia;
    @SerializedName("status")
    private String status;

    /**
     * One reel: its items, counts and timestamps, and the owning user. The long fields are
     * primitives, so a key missing from the JSON leaves them at 0. The Boolean fields stay null
     * rather than false.
     */
    public static class ReelsMediaDTO {
        @SerializedName("can_gif_quick_reply")
        private Boolean canGifQuickReply;
        @SerializedName("can_react_with_avatar")
        private Boolean canReactWithAvatar;
        @SerializedName("can_reply")
        private Boolean canReply;
        @SerializedName("can_reshare")
        private Boolean canReshare;
        @SerializedName("expiring_at")
        private long expiringAt;
        @SerializedName("id")
        private String id;
        @SerializedName("is_cacheable")
        private Boolean isCacheable;
        @SerializedName("items")
        private List<V2_ItemPostModel> items;
        @SerializedName("latest_reel_media")
        private long latestReelMedia;
        @SerializedName("media_count")
        private long mediaCount;
        @SerializedName("prefetch_count")
        private long prefetchCount;
        @SerializedName("reel_type")
        private String reelType;
        @SerializedName("seen")
        private long seen;
        @SerializedName("user")
        private V2_ItemUserModel user;

        public Boolean getCanGifQuickReply() {
            return this.canGifQuickReply;
        }

        public Boolean getCanReactWithAvatar() {
            return this.canReactWithAvatar;
        }

        public Boolean getCanReply() {
            return this.canReply;
        }

        public Boolean getCanReshare() {
            return this.canReshare;
        }

        /**
         * Returns null when no user was parsed; the DownloadUserModel allocated first is then
         * dropped. The display name falls back to the username when f.i returns true for the full
         * name. The profile link is the site's base address, then the username, then a trailing
         * slash, so username "abc" ends in "/abc/". The username is set both as the user name and
         * inside the link.
         */
        public DownloadUserModel getCoverDownloadUser() {
            DownloadUserModel autherModel = new DownloadUserModel();
            if (this.user == null) {
                return null;
            }
            String fullName = this.user.getFullName();
            if (f.i(fullName)) {
                fullName = this.user.getUsername();
            }
            autherModel.setAutherName(fullName);
            autherModel.setAutherIcon(this.user.getProfilePicUrl());
            autherModel.setAutherId(this.user.getPk());
            autherModel.setAutherLink("https://www.instagram.com/" + this.user.getUsername() + "/");
            autherModel.setAutherUserName(this.user.getUsername());
            return autherModel;
        }

        public long getExpiringAt() {
            return this.expiringAt;
        }

        public String getId() {
            return this.id;
        }

        public Boolean getIsCacheable() {
            return this.isCacheable;
        }

        public List<V2_ItemPostModel> getItems() {
            return this.items;
        }

        public long getLatestReelMedia() {
            return this.latestReelMedia;
        }

        public long getMediaCount() {
            return this.mediaCount;
        }

        public long getPrefetchCount() {
            return this.prefetchCount;
        }

        public String getReelType() {
            return this.reelType;
        }

        public long getSeen() {
            return this.seen;
        }

        public V2_ItemUserModel getUser() {
            return this.user;
        }

        public void setCanGifQuickReply(Boolean canGifQuickReply) {
            this.canGifQuickReply = canGifQuickReply;
        }

        public void setCanReactWithAvatar(Boolean canReactWithAvatar) {
            this.canReactWithAvatar = canReactWithAvatar;
        }

        public void setCanReply(Boolean canReply) {
            this.canReply = canReply;
        }

        public void setCanReshare(Boolean canReshare) {
            this.canReshare = canReshare;
        }

        public void setExpiringAt(long expires_at) {
            this.expiringAt = expires_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCacheable(Boolean isCacheable) {
            this.isCacheable = isCacheable;
        }

        public void setItems(List<V2_ItemPostModel> items) {
            this.items = items;
        }

        public void setLatestReelMedia(long latestReelMedia) {
            this.latestReelMedia = latestReelMedia;
        }

        public void setMediaCount(long media_count) {
            this.mediaCount = media_count;
        }

        public void setPrefetchCount(long prefetchCount) {
            this.prefetchCount = prefetchCount;
        }

        public void setReelType(String reelType) {
            this.reelType = reelType;
        }

        public void setSeen(long seen) {
            this.seen = seen;
        }

        public void setUser(V2_ItemUserModel user) {
            this.user = user;
        }
    }

    /**
     * Selection order: if reelsMedia has any entry, its first element is returned and pk is
     * ignored. Otherwise, when f.i(pk) is false and reels is non-empty, the entry under pk is
     * returned, which is null if that key is missing. Example: reelsMedia [R1, R2] with pk "5"
     * gives R1; an empty reelsMedia, reels {"5": R3} and pk "5" give R3. Any exception is printed
     * and becomes null, so callers must treat null as no reel.
     */
    public ReelsMediaDTO getMedia(String pk) {
        try {
            if (this.reelsMedia != null && this.reelsMedia.size() > 0) {
                return this.reelsMedia.get(0);
            }
            if (!f.i(pk)) {
                if (this.reels != null && this.reels.size() > 0) {
                    return this.reels.get(pk);
                }
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
        return null;
    }

    public Map<String, ReelsMediaDTO> getReels() {
        return this.reels;
    }

    public List<ReelsMediaDTO> getReelsMedia() {
        return this.reelsMedia;
    }

    public String getStatus() {
        return this.status;
    }

    public void setReels(Map<String, ReelsMediaDTO> mapDTO) {
        this.reels = mapDTO;
    }

    public void setReelsMedia(List<ReelsMediaDTO> listDTO) {
        this.reelsMedia = listDTO;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
