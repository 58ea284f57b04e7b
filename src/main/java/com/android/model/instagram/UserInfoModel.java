/*
 * Maps a user profile JSON object for Gson and derives two values from it. getProfilePicUrlHd
 * picks a picture URL by falling back from the nested hd_profile_pic_url_info URL to
 * profile_pic_url_hd and then to profile_pic_url. isFollowing reads friendship_status.following
 * and treats anything but an explicit false as true. The two nested classes have private no-arg
 * constructors, so outside UserInfoModel only reflection-based deserialization such as Gson's
 * creates them, and FriendshipStatus exposes just its following flag.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

public class UserInfoModel {

    /**
     * biography and fullName have no initializer and are null when missing, unlike id, pk, the
     * picture URLs and username, which keep an empty-string default.
     */
    @SerializedName("biography")
    private String biography;

    @SerializedName("friendship_status")
    private FriendshipStatus friendship_status;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("has_phone_number")
    private boolean hasPhoneNumber;

    @SerializedName("has_profile_pic")
    private boolean hasProfilePic;

    @SerializedName("has_tabbed_inbox")
    private boolean hasTabbedInbox;

    /**
     * id and pk are separate string fields filled from different keys; nothing here keeps them
     * equal.
     */
    @SerializedName("id")
    private String id = "";

    @SerializedName("hd_profile_pic_url_info")
    private HdProfilePicUrlInfo hd_profile_pic_url_info;

    @SerializedName("is_private")
    private boolean isPrivate;

    @SerializedName("pk")
    private String pk = "";

    @SerializedName("profile_pic_url")
    private String profilePicUrl = "";

    @SerializedName("profile_pic_url_hd")
    private String profilePicUrlHd = "";

    @SerializedName("username")
    private String username = "";


    /**
     * All flags are boxed Booleans, so each one is null rather than false when its key is missing.
     */
    public static class FriendshipStatus {
        @SerializedName("blocking")
        private Boolean blocking;

        @SerializedName("is_bestie")
        private Boolean bestie;

        @SerializedName("followed_by")
        private Boolean followedBy;

        @SerializedName("following")
        private Boolean following;

        @SerializedName("incoming_request")
        private Boolean incomingRequest;

        @SerializedName("is_feed_favorite")
        private Boolean feedFavorite;

        @SerializedName("is_muting_reel")
        private Boolean mutingReel;

        @SerializedName("is_restricted")
        private Boolean restricted;

        @SerializedName("muting")
        private Boolean muting;

        @SerializedName("outgoing_request")
        private Boolean outgoingRequest;

        /**
         * The private constructor still lets reflection-based deserialization instantiate the
         * class, while blocking construction from outside UserInfoModel.
         */
        private FriendshipStatus() {}

        public final Boolean getFollowing() {
            return following;
        }
    }

    public static class HdProfilePicUrlInfo {
        @SerializedName("url")
        private String url;

        /**
         * The private constructor still lets reflection-based deserialization instantiate the
         * class, while blocking construction from outside UserInfoModel.
         */
        private HdProfilePicUrlInfo() {}

        public final String getUrl() {
            return url;
        }
    }

    public String getBiography() {
        return biography;
    }

    public FriendshipStatus getFriendship_status() {
        return friendship_status;
    }

    public String getFullName() {
        return fullName;
    }

    public HdProfilePicUrlInfo getHd_profile_pic_url_info() {
        return hd_profile_pic_url_info;
    }

    public String getId() {
        return id;
    }

    public String getPk() {
        return pk;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    /**
     * Returns the first of three candidates for which kotlin.reflect.f.i returns false: the url
     * inside hd_profile_pic_url_info, skipped when that object is null, then the profilePicUrlHd
     * field, then profilePicUrl, which is returned without any check and may itself be empty or
     * null. For example, with no hd_profile_pic_url_info and profilePicUrlHd rejected by the
     * check, profilePicUrl is returned. Because the nested URL wins, setProfilePicUrlHd does not
     * change the result while that URL passes the check.
     */
    public String getProfilePicUrlHd() {
        HdProfilePicUrlInfo hd = this.getHd_profile_pic_url_info();
        if (hd != null) {
            String url = hd.getUrl();
            if (!kotlin.reflect.f.i(url)) {
                return url;
            }
        }

        if (!kotlin.reflect.f.i(profilePicUrlHd)) {
            return profilePicUrlHd;
        }

        return profilePicUrl;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns false only when friendship_status is present and its following flag is
     * Boolean.FALSE. A missing friendship_status returns true, and a present one with following
     * null gives !FALSE.equals(null), which is also true.
     */
    public boolean isFollowing() {
        FriendshipStatus friendshipStatus = this.getFriendship_status();
        return friendshipStatus != null ? !Boolean.FALSE.equals(friendshipStatus.getFollowing()) : true;
    }

    public boolean isHasPhoneNumber() {
        return hasPhoneNumber;
    }

    public boolean isHasProfilePic() {
        return hasProfilePic;
    }

    public boolean isHasTabbedInbox() {
        return hasTabbedInbox;
    }

    public boolean isIsPrivate() {
        return isPrivate;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setFriendship_status(FriendshipStatus friendship_status) {
        this.friendship_status = friendship_status;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasPhoneNumber(boolean hasPhoneNumber) {
        this.hasPhoneNumber = hasPhoneNumber;
    }

    public void setHasProfilePic(boolean hasProfilePic) {
        this.hasProfilePic = hasProfilePic;
    }

    public void setHasTabbedInbox(boolean hasTabbedInbox) {
        this.hasTabbedInbox = hasTabbedInbox;
    }

    public void setHd_profile_pic_url_info(HdProfilePicUrlInfo hd_profile_pic_url_info) {
        this.hd_profile_pic_url_info = hd_profile_pic_url_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    /**
     * Sets only the field that is checked second in getProfilePicUrlHd, so the getter can still
     * return the nested hd URL instead of this value.
     */
    public void setProfilePicUrlHd(String profilePicUrlHd) {
        this.profilePicUrlHd = profilePicUrlHd;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
