/*
 * One highlight reel as Gson parses it: its id, title, type, latest reel media value, list of
 * V2_ItemPostModel items, cover media and owning user. Two derived getters build display values
 * from this data. getCoverPhotoUrl picks a cover image, falling back from the cropped cover URL to
 * the first item's photo, and getCoverDownloadUser copies the owner's name, picture, pk and
 * profile link into a DownloadUserModel. Both read the cover and user shapes nested in
 * V3_HighlightsModel.
 */
package com.android.model.instagram.v3;

import com.android.model.DownloadUserModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.reflect.f;

public class V3_HighlightsNodeModel {
    @SerializedName("cover_media")
    private V3_HighlightsModel.CoverMediaDTO coverMedia;
    @SerializedName("id")
    private String id;
    @SerializedName("items")
    private List<V2_ItemPostModel> items;
    @SerializedName("latest_reel_media")
    private Long latestReelMedia;
    @SerializedName("reel_type")
    private String reelType;
    @SerializedName("title")
    private String title;
    @SerializedName("__typename")
    private String typename;
    @SerializedName("user")
    private V3_HighlightsModel.UserDTO user;

    public DownloadUserModel getCoverDownloadUser() {
        // The model is created before the null check, so when user is null the new instance is
        // discarded and null is returned; callers must handle null.
        DownloadUserModel downloadUserModel = new DownloadUserModel();
        V3_HighlightsModel.UserDTO userDTO = this.user;
        if (userDTO == null) {
            return null;
        }
        String username = userDTO.getUsername();
        downloadUserModel.setAutherName(f.i(username) ? this.user.getUsername() : username);
        downloadUserModel.setAutherIcon(this.user.getProfilePicUrl());
        downloadUserModel.setAutherId(this.user.getPk());
        // The link is the fixed instagram.com prefix, then the username, then a trailing slash;
        // for example, the username abc yields a link ending in /abc/.
        downloadUserModel.setAutherLink("https://www.instagram.com/" + this.user.getUsername() + "/");
        downloadUserModel.setAutherUserName(this.user.getUsername());
        return downloadUserModel;
    }

    public V3_HighlightsModel.CoverMediaDTO getCoverMedia() {
        return this.coverMedia;
    }

    /**
     * Cropped cover image if present, else the photo of the first item, else "".
     */
    public String getCoverPhotoUrl() {
        // Step one: cover_media and cropped_image_version must both be non-null, and the url is
        // returned when f.i(url) is false.
        V3_HighlightsModel.CoverMediaDTO cover = getCoverMedia();
        if (cover != null) {
            V3_HighlightsModel.CroppedImageVersionDTO croppedImageVersion = cover.getCroppedImageVersion();
            if (croppedImageVersion != null) {
                String url = croppedImageVersion.getUrl();
                if (!f.i(url)) {
                    return url;
                }
            }
        }
        // Step two looks only at the first item; later items are never checked, even when the
        // first gives no usable photo.
        List<V2_ItemPostModel> itemList = getItems();
        if (itemList != null && !itemList.isEmpty()) {
            V2_ItemPostModel firstItem = itemList.get(0);
            if (firstItem != null) {
                String photoUrl = firstItem.getPhotoUrl();
                if (!f.i(photoUrl)) {
                    return photoUrl;
                }
            }
        }
        // Reached when neither source gave a URL, which includes a null or empty item list and a
        // null first item.
        return "";
    }

    public String getId() {
        return this.id;
    }

    public List<V2_ItemPostModel> getItems() {
        return this.items;
    }

    public Long getLatestReelMedia() {
        return this.latestReelMedia;
    }

    public String getReelType() {
        return this.reelType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTypename() {
        return this.typename;
    }

    public V3_HighlightsModel.UserDTO getUser() {
        return this.user;
    }

    public void setCoverMedia(V3_HighlightsModel.CoverMediaDTO coverMedia) {
        this.coverMedia = coverMedia;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<V2_ItemPostModel> items) {
        this.items = items;
    }

    public void setLatestReelMedia(Long latestReelMedia) {
        this.latestReelMedia = latestReelMedia;
    }

    public void setReelType(String reelType) {
        this.reelType = reelType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setUser(V3_HighlightsModel.UserDTO userDTO) {
        this.user = userDTO;
    }
}
