/*
 * Maps one entry of a highlight-reel edge list from JSON through Gson: each item wraps a node that
 * holds an id, a title, an owner and two possible cover sources. getCoverUrl checks the two cover
 * objects in a fixed order and falls back to an empty string, so callers get a non-null URL
 * without walking the nested objects themselves. String fields with an initializer keep "" when
 * their key is absent from the JSON, because Gson builds these classes through their no-argument
 * constructors. Object fields have no default and stay null when absent.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

public class ProfileHeiglightsTagItemModel {

    /**
     * Null when the item JSON has no "node" key, so callers must check it before calling
     * getCoverUrl or any other getter.
     */
    @SerializedName("node")
    private NodeEntityX node;

    public NodeEntityX getNode() {
        return node;
    }

    public void setNode(NodeEntityX node) {
        this.node = node;
    }

    public static class NodeEntityX {
        @SerializedName("__typename")
        private String typename = "";
        @SerializedName("id")
        private String id = "";
        @SerializedName("title")
        private String title = "";

        /**
         * No default here, so this is null when the key is missing; getCoverUrl guards against
         * that before reading the url.
         */
        @SerializedName("cover_media_cropped_thumbnail")
        private CoverMediaCroppedThumbnail coverMediaCroppedThumbnail;
        @SerializedName("cover_media")
        private CoverMediaEntity coverMedia;
        @SerializedName("owner")
        private OwnerEntityX owner;

        public CoverMediaEntity getCoverMedia() {
            return coverMedia;
        }

        public CoverMediaCroppedThumbnail getCoverMediaCroppedThumbnail() {
            return coverMediaCroppedThumbnail;
        }

        // Prefers the cropped thumbnail, then the cover media thumbnail, else "".
        public String getCoverUrl() {
            // A blank value (null, empty or whitespace only) counts as missing. For example, a
            // cropped url of "  " with a thumbnail_src of "a.jpg" returns "a.jpg", and with both
            // blank the result is "", never null.
            if (coverMediaCroppedThumbnail != null) {
                String url = coverMediaCroppedThumbnail.getUrl();
                if (!isBlank(url)) {
                    return url;
                }
            }
            if (coverMedia != null) {
                String thumbnailSrc = coverMedia.getThumbnailSrc();
                if (!isBlank(thumbnailSrc)) {
                    return thumbnailSrc;
                }
            }
            return "";
        }

        /**
         * trim() strips characters up to and including the space, so a value such as "\t\n" is
         * treated as blank.
         */
        private static boolean isBlank(String value) {
            return value == null || value.trim().isEmpty();
        }

        public void setCoverMedia(CoverMediaEntity coverMedia) {
            this.coverMedia = coverMedia;
        }

        public void setCoverMediaCroppedThumbnail(CoverMediaCroppedThumbnail coverMediaCroppedThumbnail) {
            this.coverMediaCroppedThumbnail = coverMediaCroppedThumbnail;
        }

        public String getId() {
            return id;
        }

        public OwnerEntityX getOwner() {
            return owner;
        }

        public String getTitle() {
            return title;
        }

        public String getTypename() {
            return typename;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOwner(OwnerEntityX owner) {
            this.owner = owner;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }

    /**
     * Unlike the other String fields in these classes, url has no initializer, so it is null when
     * the key is missing; getCoverUrl treats that the same as a blank value.
     */
    public static class CoverMediaCroppedThumbnail {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Owner of the highlight node. All four strings default to "" when their keys are absent.
     */
    public static class OwnerEntityX {
        @SerializedName("__typename")
        private String typename = "";
        @SerializedName("id")
        private String id = "";
        @SerializedName("profile_pic_url")
        private String profilePicUrl = "";
        @SerializedName("username")
        private String username = "";

        public String getId() {
            return id;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public String getTypename() {
            return typename;
        }

        public String getUsername() {
            return username;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * thumbnail_src is the second choice in getCoverUrl, used only when the cropped thumbnail is
     * absent or blank.
     */
    public static class CoverMediaEntity {
        @SerializedName("thumbnail_src")
        private String thumbnailSrc = "";

        public String getThumbnailSrc() {
            return thumbnailSrc;
        }

        public void setThumbnailSrc(String thumbnailSrc) {
            this.thumbnailSrc = thumbnailSrc;
        }
    }
}
