/*
 * Gson model for a paged list of highlights: each edge holds a cursor and a
 * V3_HighlightsNodeModel, and page_info carries start and end cursors with next and previous
 * flags. The nested CoverMediaDTO, CroppedImageVersionDTO and UserDTO classes hold no logic. They
 * are the shapes V3_HighlightsNodeModel uses for its cover_media and user fields, and its
 * getCoverPhotoUrl and getCoverDownloadUser read through them. Every field is boxed or a
 * reference, so any key missing from the JSON leaves its field null.
 */
package com.android.model.instagram.v3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3_HighlightsModel {
    /**
     * getEdges returns this list as stored, unlike the V3_FeedModel connection, which flattens its
     * edges; it is null when the edges key is absent.
     */
    @SerializedName("edges")
    private List<EdgesDTO> edges;
    @SerializedName("page_info")
    private PageInfoDTO pageInfo;

    /**
     * First link of the cover chain. getCoverPhotoUrl goes from cover_media to
     * cropped_image_version to url, and a null at either object step makes it move on to the first
     * item's photo.
     */
    public static class CoverMediaDTO {
        @SerializedName("cropped_image_version")
        private CroppedImageVersionDTO croppedImageVersion;

        public CroppedImageVersionDTO getCroppedImageVersion() {
            return this.croppedImageVersion;
        }

        public void setCroppedImageVersion(CroppedImageVersionDTO croppedImageVersion) {
            this.croppedImageVersion = croppedImageVersion;
        }
    }

    /**
     * Holds only the url string, which getCoverPhotoUrl returns first when f.i(url) is false.
     */
    public static class CroppedImageVersionDTO {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class EdgesDTO {
        @SerializedName("cursor")
        private String cursor;
        @SerializedName("node")
        private V3_HighlightsNodeModel node;

        public String getCursor() {
            return this.cursor;
        }

        public V3_HighlightsNodeModel getNode() {
            return this.node;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public void setNode(V3_HighlightsNodeModel node) {
            this.node = node;
        }
    }

    /**
     * Same shape as V3_FeedModel.PageInfoDTO plus startCursor. The flags are boxed, so a missing
     * key gives null rather than false, and code that unboxes them must check first.
     */
    public static class PageInfoDTO {
        @SerializedName("end_cursor")
        private String endCursor;
        @SerializedName("has_next_page")
        private Boolean hasNextPage;
        @SerializedName("has_previous_page")
        private Boolean hasPreviousPage;
        @SerializedName("start_cursor")
        private String startCursor;

        public String getEndCursor() {
            return this.endCursor;
        }

        public Boolean getHasNextPage() {
            return this.hasNextPage;
        }

        public Boolean getHasPreviousPage() {
            return this.hasPreviousPage;
        }

        public String getStartCursor() {
            return this.startCursor;
        }

        public void setEndCursor(String endCursor) {
            this.endCursor = endCursor;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(Boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setStartCursor(String startCursor) {
            this.startCursor = startCursor;
        }
    }

    /**
     * Owner record of a highlight. getCoverDownloadUser builds its author from username,
     * profilePicUrl and pk, and id is a separate field that is not used as the author id there.
     */
    public static class UserDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("interop_messaging_user_fbid")
        private String interopMessagingUserFbid;
        @SerializedName("is_private")
        private Boolean isPrivate;
        @SerializedName("is_verified")
        private Boolean isVerified;
        /**
         * pk, not id, becomes the author id in V3_HighlightsNodeModel.getCoverDownloadUser; both
         * fields are held as strings.
         */
        @SerializedName("pk")
        private String pk;
        @SerializedName("profile_pic_url")
        private String profilePicUrl;
        @SerializedName("transparency_product_enabled")
        private Boolean transparencyProductEnabled;
        @SerializedName("__typename")
        private String typename;
        /**
         * Also the basis of the profile link in getCoverDownloadUser, so a null here appears
         * inside that link as the text null, by Java string concatenation.
         */
        @SerializedName("username")
        private String username;

        public String getId() {
            return this.id;
        }

        public String getInteropMessagingUserFbid() {
            return this.interopMessagingUserFbid;
        }

        public Boolean getIsPrivate() {
            return this.isPrivate;
        }

        public Boolean getIsVerified() {
            return this.isVerified;
        }

        public String getPk() {
            return this.pk;
        }

        public String getProfilePicUrl() {
            return this.profilePicUrl;
        }

        public Boolean getTransparencyProductEnabled() {
            return this.transparencyProductEnabled;
        }

        public String getTypename() {
            return this.typename;
        }

        public String getUsername() {
            return this.username;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInteropMessagingUserFbid(String interopMessagingUserFbid) {
            this.interopMessagingUserFbid = interopMessagingUserFbid;
        }

        public void setIsPrivate(Boolean isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setIsVerified(Boolean isVerified) {
            this.isVerified = isVerified;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public void setTransparencyProductEnabled(Boolean transparencyProductEnabled) {
            this.transparencyProductEnabled = transparencyProductEnabled;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    public List<EdgesDTO> getEdges() {
        return this.edges;
    }

    public PageInfoDTO getPageInfo() {
        return this.pageInfo;
    }

    public void setEdges(List<EdgesDTO> edges) {
        this.edges = edges;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {
        this.pageInfo = pageInfo;
    }
}
