/*
 * Story media item that Gson binds from JSON and that travels between Android components as a
 * Parcelable, with DisplayResourcesBean, VideoResourcesBean and OwnerBean as its nested parcelable
 * parts. getPhotoUrl and getVideoUrl sort a copy of their resource list and take its first
 * element's src, falling back to displayUrl or to the empty string when the list is null or empty.
 * writeToParcel and the Parcel constructors of the item and each bean must write and read the same
 * fields in the same order and types, because a Parcel is a plain sequential stream without field
 * names.
 */
package com.android.model.instagram;

import comparators.SizeComparator;
import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoriesItemModel implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StoriesItemModel> CREATOR = new IndexedParcelCreator(20);
    /**
     * The only constructor takes a Parcel, so Gson would allocate instances without running it or
     * these initializers, leaving keys absent from the JSON as null rather than the empty string.
     */
    @SerializedName("__typename")
    private String typename = "";
    @SerializedName("id")
    private String id = "";
    @SerializedName("display_url")
    private String displayUrl = "";
    @SerializedName("display_resources")
    private java.util.List<DisplayResourcesBean> displayResources;
    @SerializedName("media_preview")
    private String mediaPreview = "";
    @SerializedName("tracking_token")
    private String trackingToken = "";
    @SerializedName("video_duration")
    private double videoDuration;
    /**
     * Candidate videos for getVideoUrl; null when the key is absent.
     */
    @SerializedName("video_resources")
    private java.util.List<VideoResourcesBean> videoResources;
    @SerializedName("taken_at_timestamp")
    private long takenAtTimestamp;
    @SerializedName("expiring_at_timestamp")
    private long expiringAtTimestamp;
    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("owner")
    private OwnerBean owner;
    @SerializedName("should_log_client_event")
    private boolean shouldLogClientEvent;
    /**
     * link and isSelected carry no SerializedName; they are still written and read through the
     * parcel along with the JSON fields.
     */
    private String link= "";
    private boolean isSelected;

    /**
     * Reads in exactly the order writeToParcel writes: link first, then the strings, the two
     * longs, the flags as bytes, the owner, and the two lists last; adding a field to one method
     * and not the other shifts every later read.
     */
    public StoriesItemModel(Parcel in) {
        link = in.readString();
        typename = in.readString();
        id = in.readString();
        displayUrl = in.readString();
        mediaPreview = in.readString();
        takenAtTimestamp = in.readLong();
        expiringAtTimestamp = in.readLong();
        // Booleans travel as single bytes; any nonzero byte reads back as true.
        isVideo = in.readByte() != 0;
        // The OwnerBean class loader lets readParcelable resolve the nested class by name; a null
        // owner written earlier comes back as null.
        owner = in.readParcelable(OwnerBean.class.getClassLoader());
        shouldLogClientEvent = in.readByte() != 0;
        trackingToken = in.readString();
        isSelected = in.readByte() != 0;
        videoDuration = in.readDouble();
        // createTypedArrayList returns null when writeTypedList was given null, so a missing list
        // survives the round trip as null rather than empty.
        displayResources = in.createTypedArrayList(DisplayResourcesBean.CREATOR);
        videoResources = in.createTypedArrayList(VideoResourcesBean.CREATOR);
    }

    /**
     * Public entry point with a Comparator-compatible signature, so it can be passed as a method
     * reference where a Comparator of DisplayResourcesBean is expected.
     */
    public static int compareDisplayResourcesBySize(StoriesItemModel.DisplayResourcesBean a, StoriesItemModel.DisplayResourcesBean b) {
        return compareDisplayResourcesDescending(a, b);
    }

    public static int compareVideoResourcesBySize(StoriesItemModel.VideoResourcesBean a, StoriesItemModel.VideoResourcesBean b) {
        return compareVideoResourcesDescending(a, b);
    }

    /**
     * Arguments are swapped so larger sizes sort first: sizes 3000 for a and 1500 for b give
     * Long.compare(1500, 3000) = -1, placing a before b; Long.compare avoids the overflow that
     * subtracting two longs could cause.
     */
    private static int compareDisplayResourcesDescending(StoriesItemModel.DisplayResourcesBean a, StoriesItemModel.DisplayResourcesBean b) {
        return Long.compare(b.getSize(), a.getSize());
    }

    /**
     * Same swapped comparison as for display resources, applied to video resource sizes.
     */
    private static int compareVideoResourcesDescending(StoriesItemModel.VideoResourcesBean a, StoriesItemModel.VideoResourcesBean b) {
        return Long.compare(b.getSize(), a.getSize());
    }

    public List<DisplayResourcesBean> getDisplayResources() {
        return displayResources;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public long getExpiringAtTimestamp() {
        return expiringAtTimestamp;
    }

    public String getId() {
        return id;
    }

    public String getMediaPreview() {
        return mediaPreview;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    /**
     * Sorts a copy, so the order stored in displayResources is left untouched, and returns the src
     * of whichever element the sort places first.
     */
    public String getPhotoUrl() {
        if (displayResources != null) {
            ArrayList<StoriesItemModel.DisplayResourcesBean> sorted = new ArrayList<>(displayResources);
            if (!sorted.isEmpty()) {
                // largest resource first
                Collections.sort(sorted, new SizeComparator(7));
                return sorted.get(0).getSrc();
            }
        }

        // Reached when displayResources is null or empty; displayUrl may itself be empty.
        return getDisplayUrl();
    }

    public long getTakenAtTimestamp() {
        return takenAtTimestamp;
    }

    public String getTrackingToken() {
        return trackingToken;
    }

    public String getTypename() {
        return typename;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public List<VideoResourcesBean> getVideoResources() {
        return videoResources;
    }

    /**
     * Unlike getPhotoUrl it has no fallback field: a null or empty videoResources list yields the
     * empty string, so callers should test for empty rather than null.
     */
    public String getVideoUrl() {
        if (videoResources != null) {
            ArrayList<StoriesItemModel.VideoResourcesBean> sorted = new ArrayList<>(videoResources);
            if (!sorted.isEmpty()) {
                // largest resource first
                Collections.sort(sorted, new SizeComparator(6));
                return sorted.get(0).getSrc();
            }
        }

        return "";
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShouldLogClientEvent() {
        return shouldLogClientEvent;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setDisplayResources(List<DisplayResourcesBean> displayResources) {
        this.displayResources = displayResources;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setExpiringAtTimestamp(long expiringAtTimestamp) {
        this.expiringAtTimestamp = expiringAtTimestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMediaPreview(String mediaPreview) {
        this.mediaPreview = mediaPreview;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShouldLogClientEvent(boolean shouldLogClientEvent) {
        this.shouldLogClientEvent = shouldLogClientEvent;
    }

    public void setTakenAtTimestamp(long takenAtTimestamp) {
        this.takenAtTimestamp = takenAtTimestamp;
    }

    public void setTrackingToken(String trackingToken) {
        this.trackingToken = trackingToken;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoResources(List<VideoResourcesBean> videoResources) {
        this.videoResources = videoResources;
    }

    /**
     * This write order is the contract the Parcel constructor reads back; the flags argument is
     * passed on to the owner so its nested write sees the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(link);
        parcel.writeString(typename);
        parcel.writeString(id);
        parcel.writeString(displayUrl);
        parcel.writeString(mediaPreview);
        parcel.writeLong(takenAtTimestamp);
        parcel.writeLong(expiringAtTimestamp);
        parcel.writeByte((byte) (isVideo ? 1 : 0));
        // A null owner is written as a null marker and read back as null.
        parcel.writeParcelable(owner, i);
        parcel.writeByte((byte) (shouldLogClientEvent ? 1 : 0));
        parcel.writeString(trackingToken);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeDouble(videoDuration);
        // Lists go last, matching the constructor; a null list is written as a null marker, not as
        // an empty list.
        parcel.writeTypedList(displayResources);
        parcel.writeTypedList(videoResources);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One image rendition: source URL plus configured width and height.
     */
    public static class DisplayResourcesBean implements Parcelable {

        public static final Parcelable.Creator<DisplayResourcesBean> CREATOR = new StoriesItemDisplayResourcesCreator();
        @SerializedName("src")
        private String src = "";
        @SerializedName("config_width")
        private long configWidth;
        @SerializedName("config_height")
        private long configHeight;

        /**
         * Reads src, width, then height, the same order writeToParcel uses.
         */
        public DisplayResourcesBean(Parcel in) {
            src = in.readString();
            configWidth = in.readLong();
            configHeight = in.readLong();
        }

        public long getConfigHeight() {
            return configHeight;
        }

        public long getConfigWidth() {
            return configWidth;
        }

        /**
         * Sums height and width rather than multiplying them: 1080 by 1920 gives 3000 and 640 by
         * 1136 gives 1776. Shapes with equal sums compare as equal even with different areas, such
         * as 1000 by 1000 and 1500 by 500.
         */
        public long getSize() {
            return configHeight + configWidth;
        }

        public String getSrc() {
            return src;
        }

        public void setConfigHeight(long configHeight) {
            this.configHeight = configHeight;
        }

        public void setConfigWidth(long configWidth) {
            this.configWidth = configWidth;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(src);
            dest.writeLong(configWidth);
            dest.writeLong(configHeight);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Minimal owner record nested in each item and parcelled through writeParcelable.
     */
    public static class OwnerBean implements Parcelable {
        public static final Parcelable.Creator<OwnerBean> CREATOR = new StoriesItemOwnerBeanCreator();
        @SerializedName("id")
        private String id = "";
        @SerializedName("username")
        private String username = "";
        @SerializedName("profile_pic_url")
        private String profilePicUrl = "";

        /**
         * Reads id, username, then profilePicUrl, matching writeToParcel.
         */
        public OwnerBean(Parcel in) {
            id = in.readString();
            username = in.readString();
            profilePicUrl = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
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

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(username);
            dest.writeString(profilePicUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Same width and height fields and size rule as DisplayResourcesBean, plus mime type and
     * profile strings.
     */
    public static class VideoResourcesBean implements Parcelable {

        public static final Parcelable.Creator<VideoResourcesBean> CREATOR = new VideoResourcesBeanCreator();
        @SerializedName("src")
        private String src = "";
        @SerializedName("config_width")
        private long configWidth;
        @SerializedName("config_height")
        private long configHeight;
        @SerializedName("mime_type")
        private String mimeType = "";
        @SerializedName("profile")
        private String profile = "";

        /**
         * Reads the five fields in the order writeToParcel writes them: src, width, height, mime
         * type, profile.
         */
        public VideoResourcesBean(Parcel in) {
            src = in.readString();
            configWidth = in.readLong();
            configHeight = in.readLong();
            mimeType = in.readString();
            profile = in.readString();
        }

        public long getConfigHeight() {
            return configHeight;
        }

        public long getConfigWidth() {
            return configWidth;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getProfile() {
            return profile;
        }

        /**
         * Same width-plus-height sum as the display bean, so the two kinds of resources rank by
         * the same rule.
         */
        public long getSize() {
            return configHeight + configWidth;
        }

        public String getSrc() {
            return src;
        }

        public void setConfigHeight(long configHeight) {
            this.configHeight = configHeight;
        }

        public void setConfigWidth(long configWidth) {
            this.configWidth = configWidth;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        /**
         * Any new field must be appended here and in the Parcel constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(src);
            dest.writeLong(configWidth);
            dest.writeLong(configHeight);
            dest.writeString(mimeType);
            dest.writeString(profile);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
