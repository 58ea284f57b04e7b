/*
 * Models a story tray response as Gson parses it: a status string plus a list of tray entries,
 * each a V2_FeedStoryTagItemModel. The nested UserBean describes the account behind an entry and
 * is referenced from the item model's user field, so the two classes form one JSON tree. None of
 * these classes is Parcelable; they exist only as parsed JSON.
 */
package com.android.model.instagram.v2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2_FeedStoryTagModel {

    @SerializedName("status")
    private String status;
    /**
     * Gson leaves this null when the tray key is missing, so callers that iterate over getTray
     * should check for null first.
     */
    @SerializedName("tray")
    private List<V2_FeedStoryTagItemModel> tray;

    public String getStatus() {
        return status;
    }

    public List<V2_FeedStoryTagItemModel> getTray() {
        return tray;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTray(List<V2_FeedStoryTagItemModel> tray) {
        this.tray = tray;
    }

    /**
     * A plain Gson target with no logic; primitive fields default to 0 or false when their keys
     * are missing, while String fields stay null.
     */
    public static class UserBean {

        @SerializedName("follow_friction_type")
        private long followFrictionType;
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("is_private")
        private boolean isPrivate;
        @SerializedName("is_verified")
        private boolean isVerified;
        /**
         * Typed as String; Gson's string adapter also accepts a JSON number here and keeps its
         * digits as text.
         */
        @SerializedName("pk")
        private String pk;
        @SerializedName("profile_pic_id")
        private String profilePicId;
        @SerializedName("profile_pic_url")
        private String profilePicUrl;
        @SerializedName("username")
        private String username;

        public long getFollowFrictionType() {
            return followFrictionType;
        }

        public String getFullName() {
            return fullName;
        }

        public String getPk() {
            return pk;
        }

        public String getProfilePicId() {
            return profilePicId;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public String getUsername() {
            return username;
        }

        public boolean isIsPrivate() {
            return isPrivate;
        }

        public boolean isIsVerified() {
            return isVerified;
        }

        public void setFollowFrictionType(long followFrictionType) {
            this.followFrictionType = followFrictionType;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setIsPrivate(boolean isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setIsVerified(boolean isVerified) {
            this.isVerified = isVerified;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setProfilePicId(String profilePicId) {
            this.profilePicId = profilePicId;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
