/*
 * Holds one media post parsed from JSON by Gson, with key names taken from SerializedName, and
 * carried between Android components as a Parcelable; the caption sits in the nested CaptionBean.
 * Beyond plain getters and setters, the class derives display values: the best photo URL from the
 * image candidates or the first carousel item, the top video URL, video versions scraped from the
 * DASH manifest text, and the post's web link built from code and the isReel flag. The Parcel
 * constructor and writeToParcel must read and write fields in exactly the same order and types,
 * and CaptionBean follows the same rule. equals matches posts to one another, to
 * V2_ProfileIGTVItemModel wrappers and to DownloadModel entries, either by id prefix or by source
 * link. Four fields with no JSON name hold selection, download and reel state and are also carried
 * through the Parcel.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;

import comparators.SizeComparator;
import parcel.IndexedParcelCreator;
import app.text.JsonUnescaper;
import kotlin.reflect.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V2_ItemPostModel implements Parcelable {
    /**
     * Starts at -1 so getNewTakenAt can report -1 when nothing was set; any stored value at or
     * below 0 is treated the same way.
     */
    @com.google.gson.annotations.SerializedName("taken_at")
    private long takenAt = -1;

    /**
     * Public entry point for sorting image candidates largest size first; it only delegates to the
     * private comparator below.
     */
    public static int compareCandidatesBySize(V2_ItemPostSubModel.CandidatesBean o1, V2_ItemPostSubModel.CandidatesBean o2) {
        return compareCandidates(o1, o2);
    }

    /**
     * Same delegation as compareCandidatesBySize, for video versions.
     */
    public static int compareVideoVersionsBySize(V2_ItemPostSubModel.VideoVersionsBean o1, V2_ItemPostSubModel.VideoVersionsBean o2) {
        return compareVideoVersions(o1, o2);
    }

    /**
     * Returns the part of id before the first underscore, so "123_456" gives "123" and "abc" gives
     * "abc". When f.i returns true for id, or when split yields an empty array, id comes back
     * unchanged. "_".split("_") yields an empty array because trailing empty strings are dropped.
     * A leading underscore, as in "_9", yields the empty first piece "". equals relies on this
     * method to match ids that agree up to the underscore.
     */
    private static String getPostId(String id) {
        if (!f.i(id)) {
            try {
                String[] strArray = id.split("_");
                if (strArray != null && strArray.length > 0) {
                    return strArray[0];
                }
            } catch (Exception ignored) {
                // An exception from split is printed, and control falls through to return id as it
                // was passed in.
                ignored.printStackTrace();
            }
        }
        return id;
    }

    /**
     * The arguments are swapped inside Long.compare so sorting is descending: sizes 100 (o1) and
     * 200 (o2) give Long.compare(200, 100) > 0, which puts the 200 item first.
     */
    private static int compareCandidates(V2_ItemPostSubModel.CandidatesBean o1, V2_ItemPostSubModel.CandidatesBean o2) {
        return Long.compare(o2.getSize(), o1.getSize());
    }

    /**
     * Same descending order as compareCandidates, applied to video versions.
     */
    private static int compareVideoVersions(V2_ItemPostSubModel.VideoVersionsBean o1, V2_ItemPostSubModel.VideoVersionsBean o2) {
        return Long.compare(o2.getSize(), o1.getSize());
    }

    /**
     * 0 is the initial value; isVideo treats 0 by looking at videoVersions and treats 2 as always
     * video.
     */
    @com.google.gson.annotations.SerializedName("media_type")
    private long mediaType = 0;

    @com.google.gson.annotations.SerializedName("like_count")
    private long likeCount = -1;

    /**
     * The field keeps the JSON spelling, and getPlay_count and setPlay_count follow it.
     */
    @com.google.gson.annotations.SerializedName("play_count")
    private long play_count = -1;

    @com.google.gson.annotations.SerializedName("pk")
    private String pk;

    @com.google.gson.annotations.SerializedName("id")
    private String id;

    /**
     * Stored raw; getDeviceTimestamp divides it by 1,000,000, while the setter and writeToParcel
     * use the raw value.
     */
    @com.google.gson.annotations.SerializedName("device_timestamp")
    private long deviceTimestamp;

    @com.google.gson.annotations.SerializedName("code")
    private String code;

    @com.google.gson.annotations.SerializedName("original_width")
    private long originalWidth;

    @com.google.gson.annotations.SerializedName("original_height")
    private long originalHeight;

    @com.google.gson.annotations.SerializedName("client_cache_key")
    private String clientCacheKey;

    @com.google.gson.annotations.SerializedName("filter_type")
    private long filterType;

    @com.google.gson.annotations.SerializedName("carousel_media_count")
    private long carouselMediaCount;

    /**
     * The first item of this list is the photo fallback in getPhotoUrl when imageVersions2 yields
     * no candidate.
     */
    @com.google.gson.annotations.SerializedName("carousel_media")
    private List<V2_ItemPostSubModel> carouselMedia;

    @com.google.gson.annotations.SerializedName("image_versions2")
    private V2_ItemPostSubModel.ImageVersions2Bean imageVersions2;

    /**
     * Drives getVideoUrl and, when mediaType is 0, the answer of isVideo.
     */
    @com.google.gson.annotations.SerializedName("video_versions")
    private List<V2_ItemPostSubModel.VideoVersionsBean> videoVersions;

    @com.google.gson.annotations.SerializedName("can_see_insights_as_brand")
    private boolean canSeeInsightsAsBrand;

    @com.google.gson.annotations.SerializedName("video_duration")
    private double videoDuration;

    @com.google.gson.annotations.SerializedName("is_unified_video")
    private boolean isUnifiedVideo;

    /**
     * getCoverDownloadUser returns null while this is null.
     */
    @com.google.gson.annotations.SerializedName("user")
    private V2_ItemUserModel user;

    @com.google.gson.annotations.SerializedName("can_viewer_reshare")
    private boolean canViewerReshare;

    @com.google.gson.annotations.SerializedName("caption_is_edited")
    private boolean captionIsEdited;

    @com.google.gson.annotations.SerializedName("like_and_view_counts_disabled")
    private boolean likeAndViewCountsDisabled;

    @com.google.gson.annotations.SerializedName("is_commercial")
    private boolean isCommercial;

    @com.google.gson.annotations.SerializedName("is_paid_partnership")
    private boolean isPaidPartnership;

    @com.google.gson.annotations.SerializedName("playlist_eligibility")
    private boolean playlistEligibility;

    @com.google.gson.annotations.SerializedName("comment_likes_enabled")
    private boolean commentLikesEnabled;

    @com.google.gson.annotations.SerializedName("comment_threading_enabled")
    private boolean commentThreadingEnabled;

    @com.google.gson.annotations.SerializedName("has_more_comments")
    private boolean hasMoreComments;

    @com.google.gson.annotations.SerializedName("max_num_visible_preview_comments")
    private long maxNumVisiblePreviewComments;

    @com.google.gson.annotations.SerializedName("can_view_more_preview_comments")
    private boolean canViewMorePreviewComments;

    @com.google.gson.annotations.SerializedName("comment_count")
    private long commentCount;

    @com.google.gson.annotations.SerializedName("has_liked")
    private boolean hasLiked;

    @com.google.gson.annotations.SerializedName("photo_of_you")
    private boolean photoOfYou;

    @com.google.gson.annotations.SerializedName("caption")
    private CaptionBean caption;

    @com.google.gson.annotations.SerializedName("can_viewer_save")
    private boolean canViewerSave;

    @com.google.gson.annotations.SerializedName("organic_tracking_token")
    private String organicTrackingToken;

    /**
     * Manifest text as received; getVideoDashManifest unescapes and scans it again on every call,
     * since nothing is cached.
     */
    @com.google.gson.annotations.SerializedName("video_dash_manifest")
    private String videoDashManifest;

    @com.google.gson.annotations.SerializedName("product_type")
    private String productType;

    @com.google.gson.annotations.SerializedName("is_in_profile_grid")
    private boolean isInProfileGrid;

    @com.google.gson.annotations.SerializedName("profile_grid_control_enabled")
    private boolean profileGridControlEnabled;

    @com.google.gson.annotations.SerializedName("integrity_review_decision")
    private String integrityReviewDecision;

    /**
     * These four fields have no SerializedName, so Gson maps them by their Java names. They hold
     * list and download state and are the last four bytes in the Parcel.
     */
    private boolean isDownloadLoading;
    private boolean isSelected;
    private boolean isDownloaded;
    /**
     * Selects the reel or /p/ form in getSourceLink, so it also changes what equals matches
     * against a DownloadModel URL.
     */
    private boolean isReel = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * in one method must change in the other, or every later read gets the wrong data. Booleans
     * travel as one byte each, with nonzero meaning true.
     */
    public V2_ItemPostModel(Parcel in) {
        takenAt = in.readLong();
        pk = in.readString();
        id = in.readString();
        deviceTimestamp = in.readLong();
        mediaType = in.readLong();
        code = in.readString();
        originalWidth = in.readLong();
        originalHeight = in.readLong();
        clientCacheKey = in.readString();
        filterType = in.readLong();
        carouselMediaCount = in.readLong();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        carouselMedia = in.createTypedArrayList(V2_ItemPostSubModel.CREATOR);
        // readParcelable needs the class loader of the nested type to rebuild it; user and caption
        // below are read the same way.
        imageVersions2 = in.readParcelable(V2_ItemPostSubModel.ImageVersions2Bean.class.getClassLoader());
        videoVersions = in.createTypedArrayList(V2_ItemPostSubModel.VideoVersionsBean.CREATOR);
        canSeeInsightsAsBrand = in.readByte() != 0;
        videoDuration = in.readDouble();
        isUnifiedVideo = in.readByte() != 0;
        user = in.readParcelable(V2_ItemUserModel.class.getClassLoader());
        canViewerReshare = in.readByte() != 0;
        captionIsEdited = in.readByte() != 0;
        likeAndViewCountsDisabled = in.readByte() != 0;
        isCommercial = in.readByte() != 0;
        isPaidPartnership = in.readByte() != 0;
        playlistEligibility = in.readByte() != 0;
        commentLikesEnabled = in.readByte() != 0;
        commentThreadingEnabled = in.readByte() != 0;
        hasMoreComments = in.readByte() != 0;
        maxNumVisiblePreviewComments = in.readLong();
        canViewMorePreviewComments = in.readByte() != 0;
        commentCount = in.readLong();
        likeCount = in.readLong();
        play_count = in.readLong();
        hasLiked = in.readByte() != 0;
        photoOfYou = in.readByte() != 0;
        caption = in.readParcelable(CaptionBean.class.getClassLoader());
        canViewerSave = in.readByte() != 0;
        organicTrackingToken = in.readString();
        videoDashManifest = in.readString();
        productType = in.readString();
        isInProfileGrid = in.readByte() != 0;
        profileGridControlEnabled = in.readByte() != 0;
        integrityReviewDecision = in.readString();
        isDownloadLoading = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        isDownloaded = in.readByte() != 0;
        isReel = in.readByte() != 0;
    }

    /**
     * The two sides use different fields: this side uses getPk and the other post uses getId, each
     * cut at the first underscore by getPostId.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // A V2_ProfileIGTVItemModel is compared through the post it wraps. If that post is null,
        // or f.i returns true for either id, control falls through to the checks below instead of
        // returning.
        if (obj instanceof V2_ProfileIGTVItemModel) {
            V2_ItemPostModel media = ((V2_ProfileIGTVItemModel) obj).getMedia();
            if (media != null) {
                String thisId = getPostId(this.getPk());
                String thatId = getPostId(media.getId());
                if (f.i(thisId) || f.i(thatId)) {

                } else {
                    return thisId.equals(thatId);
                }
            }
        }
        // Example: a pk of "111_2" here and an id of "111_9" on the other post both reduce to
        // "111", so the two are equal.
        if (obj instanceof V2_ItemPostModel) {

            String thatId = getPostId(((V2_ItemPostModel) obj).getId());
            String thisId = getPostId(this.getPk());

            if (f.i(thisId) || f.i(thatId)) {

            } else {
                return thisId.equals(thatId);
            }
        }
        // Against a DownloadModel the comparison is by URL. Its getUrl must equal this post's
        // getSourceLink exactly, including the trailing slash and the reel or /p/ form chosen by
        // isReel.
        if (obj instanceof DownloadModel) {
            String thatPostUrl = ((DownloadModel) obj).getUrl();
            String thisPostUrl = this.getSourceLink();
            if (f.i(thisPostUrl) || f.i(thatPostUrl)) {

            } else {
                return thatPostUrl.equals(thisPostUrl);
            }
        }
        // Reached for any other type, and whenever a branch above met a value for which f.i
        // returned true.
        return false;
    }

    public CaptionBean getCaption() {
        return caption;
    }

    public List<V2_ItemPostSubModel> getCarouselMedia() {
        return carouselMedia;
    }

    public long getCarouselMediaCount() {
        return carouselMediaCount;
    }

    public String getClientCacheKey() {
        return clientCacheKey;
    }

    public String getCode() {
        return code;
    }

    public long getCommentCount() {
        return commentCount;
    }

    /**
     * Returns null when user is null; otherwise it copies the author data. The username serves as
     * the name when f.i returns true for the full name, and the profile link is built from the
     * username.
     */
    public DownloadUserModel getCoverDownloadUser() {
        DownloadUserModel downloadUserModel = new DownloadUserModel();
        if (user == null) {
            return null;
        }
        String fullName = user.getFullName();
        downloadUserModel.setAutherName(f.i(fullName) ? user.getUsername() : fullName);
        downloadUserModel.setAutherIcon(user.getProfilePicUrl());
        downloadUserModel.setAutherId(user.getPk());
        downloadUserModel.setAutherLink("https://www.instagram.com/" + user.getUsername() + "/");
        downloadUserModel.setAutherUserName(user.getUsername());
        return downloadUserModel;
    }

    /**
     * Integer division by 1,000,000 truncates, so 1,234,567,890,123,456 gives 1,234,567,890.
     * Passing this result back to setDeviceTimestamp stores the smaller number, so set after get
     * does not round-trip.
     */
    public long getDeviceTimestamp() {
        return deviceTimestamp / 1000000;
    }

    public long getFilterType() {
        return filterType;
    }

    public String getId() {
        return id;
    }

    public V2_ItemPostSubModel.ImageVersions2Bean getImageVersions2() {
        return imageVersions2;
    }

    public String getIntegrityReviewDecision() {
        return integrityReviewDecision;
    }

    /**
     * Any stored value at or below 0 comes back as -1, so 0 gives -1 and 42 gives 42;
     * getPostFavCount returns the raw field instead.
     */
    public long getLikeCount() {
        return likeCount > 0 ? likeCount : -1;
    }

    public long getMaxNumVisiblePreviewComments() {
        return maxNumVisiblePreviewComments;
    }

    public long getMediaType() {
        return mediaType;
    }

    /**
     * Multiplies a positive value by 1000, so 1,600,000,000 becomes 1,600,000,000,000; 0 or the -1
     * default gives -1. getTakenAt returns the unscaled field.
     */
    public long getNewTakenAt() {
        return takenAt > 0 ? takenAt * 1000 : -1;
    }

    public String getOrganicTrackingToken() {
        return organicTrackingToken;
    }

    public long getOriginalHeight() {
        return originalHeight;
    }

    public long getOriginalWidth() {
        return originalWidth;
    }

    /**
     * Tries the image candidates first, then the first carousel item's own getPhotoUrl. Returns ""
     * when neither yields a URL.
     */
    public String getPhotoUrl() {
        V2_ItemPostSubModel.ImageVersions2Bean avatar = getImageVersions2();
        if (avatar != null) {
            // A null candidate list, or one that is empty after copying, drops through to the
            // carousel fallback.
            List<V2_ItemPostSubModel.CandidatesBean> imageCandidates = avatar.getCandidates();
            if (imageCandidates != null) {
                // Sorting a copy leaves the list held by imageVersions2 in its original order.
                ArrayList<V2_ItemPostSubModel.CandidatesBean> imageCandidateList = new ArrayList<>(imageCandidates);
                if (!imageCandidateList.isEmpty()) {
                    // The order set by SizeComparator, built with argument 8, decides which URL
                    // the fallback after the loop returns.
                    Collections.sort(imageCandidateList, new SizeComparator(8));

                    // Prefer the candidate with the original dimensions, else the first after sorting
                    for (V2_ItemPostSubModel.CandidatesBean imageCandidate : imageCandidateList) {
                        // Example: with candidates of 640x800 and 1080x1350 on a 1080x1350 post,
                        // the second one's URL is returned wherever the sort placed it.
                        if (imageCandidate.getWidth() == getOriginalWidth() && imageCandidate.getHeight() == getOriginalHeight()) {
                            return imageCandidate.getUrl();
                        }
                    }
                    return imageCandidateList.get(0).getUrl();
                }
            }
        }
        // Only the first carousel item is consulted.
        List<V2_ItemPostSubModel> carouselMedia = getCarouselMedia();
        if (carouselMedia != null && !carouselMedia.isEmpty()) {
            ArrayList<V2_ItemPostSubModel> sublists = new ArrayList<>(carouselMedia);
            if (!sublists.isEmpty()) {
                V2_ItemPostSubModel sublist = sublists.get(0);
                return sublist.getPhotoUrl();
            }
        }
        return "";
    }

    public String getPk() {
        return pk;
    }

    /**
     * Same rule as getLikeCount: values at or below 0, including the -1 default, come back as -1.
     */
    public long getPlay_count() {
        return play_count > 0 ? play_count : -1;
    }

    public long getPostFavCount() {
        return likeCount;
    }

    /**
     * Returns "" only when there is no caption; a caption whose text is null still returns null.
     */
    public String getPostTitle() {
        CaptionBean caption = getCaption();
        if (caption != null) {
            return caption.getText();
        }
        return "";
    }

    public String getProductType() {
        return productType;
    }

    /**
     * equals calls this to compare with DownloadModel URLs, so the stored isReel flag decides
     * which link form is matched.
     */
    public String getSourceLink() {
        return getSourceLink(isReel);
    }

    public long getTakenAt() {
        return takenAt;
    }

    public V2_ItemUserModel getUser() {
        return user;
    }

    // Extracts width, height and base URL of each Representation in the DASH manifest
    public ArrayList<V2_ItemPostSubModel.VideoVersionsBean> getVideoDashManifest() {
        // Never returns null, even when nothing matches. If anything in the try throws, the
        // exception is printed and the entries added before it are still returned. One such case
        // is Integer.parseInt on a digit run beyond int range, such as "99999999999".
        ArrayList<V2_ItemPostSubModel.VideoVersionsBean> videoVersionsList = new ArrayList<>();
        try {
            String videoDashManifest = this.videoDashManifest;
            String strUnescape = JsonUnescaper.INSTANCE.unescape(videoDashManifest);
            // Splitting on the tag name cuts the manifest into pieces, the first holding all text
            // before the first Representation. Pieces that lack a width, height or BaseURL are
            // dropped by the check below.
            String[] representations = strUnescape.split("Representation");
            for (String representation : representations) {
                int width = 0;
                int height = 0;
                String baseUrl = "";
                // The (?<!band) lookbehind keeps the "width=" inside "bandwidth=" from matching,
                // so for bandwidth="800" width="720" the value read is 720. The pattern is
                // compiled anew for each piece.
                Matcher wm = Pattern.compile("(?<!band)width=\"([\\d]*)\"").matcher(representation);
                if (wm.find()) {
                    String group = wm.group(1);
                    if (!f.i(group)) {
                        width = Integer.parseInt(group);
                    }
                }

                // Height has no such guard, so the first height attribute found in the piece is
                // taken.
                Matcher hm = Pattern.compile("height=\"([\\d]*)\"").matcher(representation);
                if (hm.find()) {
                    String group = hm.group(1);
                    if (!f.i(group)) {
                        height = Integer.parseInt(group);
                    }
                }

                // [\s\S]* is greedy and spans line breaks, so it runs from the first <BaseURL> to
                // the last </BaseURL> in the piece.
                Matcher bm = Pattern.compile("<BaseURL>([\\s\\S]*)</BaseURL>").matcher(representation);
                if (bm.find()) {
                    String group = bm.group(1);
                    if (!f.i(group)) {
                        baseUrl = group;
                    }
                }
                // Example: a piece with width="720", height="1280" and <BaseURL>u</BaseURL> yields
                // one version of 720x1280 with URL u. A piece that has a width but no height is
                // skipped.
                if (width != 0 && height != 0 && !f.i(baseUrl)) {
                    V2_ItemPostSubModel.VideoVersionsBean videoVersionsBean = new V2_ItemPostSubModel.VideoVersionsBean();
                    videoVersionsBean.setHeight(height);
                    videoVersionsBean.setWidth(width);
                    videoVersionsBean.setUrl(baseUrl);
                    videoVersionsList.add(videoVersionsBean);
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return videoVersionsList;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    /**
     * Returns "" when videoVersions is null or empty. Otherwise it returns the URL at the head of
     * a copy sorted with SizeComparator built with argument 9, and the stored list keeps its
     * order.
     */
    public String getVideoUrl() {
        List<V2_ItemPostSubModel.VideoVersionsBean> videoVersions = getVideoVersions();
        if (videoVersions != null) {
            ArrayList<V2_ItemPostSubModel.VideoVersionsBean> sublist = new ArrayList<>(videoVersions);
            if (sublist.isEmpty()) return "";
            Collections.sort(sublist, new SizeComparator(9));

            return sublist.get(0).getUrl();
        }
        return "";
    }

    public List<V2_ItemPostSubModel.VideoVersionsBean> getVideoVersions() {
        return videoVersions;
    }

    public boolean isCanSeeInsightsAsBrand() {
        return canSeeInsightsAsBrand;
    }

    public boolean isCanViewMorePreviewComments() {
        return canViewMorePreviewComments;
    }

    public boolean isCanViewerReshare() {
        return canViewerReshare;
    }

    public boolean isCanViewerSave() {
        return canViewerSave;
    }

    public boolean isCaptionIsEdited() {
        return captionIsEdited;
    }

    public boolean isCommentLikesEnabled() {
        return commentLikesEnabled;
    }

    public boolean isCommentThreadingEnabled() {
        return commentThreadingEnabled;
    }

    public boolean isDownloadLoading() {
        return isDownloadLoading;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * True only when mediaType is 8.
     */
    public boolean isGraphSidecar() {
        return mediaType == 8;
    }

    public boolean isHasLiked() {
        return hasLiked;
    }

    public boolean isHasMoreComments() {
        return hasMoreComments;
    }

    public boolean isIsCommercial() {
        return isCommercial;
    }

    public boolean isIsInProfileGrid() {
        return isInProfileGrid;
    }

    public boolean isIsPaidPartnership() {
        return isPaidPartnership;
    }

    public boolean isIsUnifiedVideo() {
        return isUnifiedVideo;
    }

    public boolean isLikeAndViewCountsDisabled() {
        return likeAndViewCountsDisabled;
    }

    public boolean isPhotoOfYou() {
        return photoOfYou;
    }

    public boolean isPlaylistEligibility() {
        return playlistEligibility;
    }

    public boolean isProfileGridControlEnabled() {
        return profileGridControlEnabled;
    }

    public boolean isReel() {
        return isReel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * mediaType 2 is always a video, and mediaType 0 counts as one only when videoVersions holds
     * at least one entry. Every other value returns false, including 8.
     */
    public boolean isVideo() {
        if (mediaType == 0) {
            List<V2_ItemPostSubModel.VideoVersionsBean> videoVersions = getVideoVersions();
            if (videoVersions != null && videoVersions.size() > 0) {
                return true;
            }
        } else if (mediaType == 2) {
            return true;
        }
        return false;
    }

    public void setCanSeeInsightsAsBrand(boolean canSeeInsightsAsBrand) {
        this.canSeeInsightsAsBrand = canSeeInsightsAsBrand;
    }

    public void setCanViewMorePreviewComments(boolean canViewMorePreviewComments) {
        this.canViewMorePreviewComments = canViewMorePreviewComments;
    }

    public void setCanViewerReshare(boolean canViewerReshare) {
        this.canViewerReshare = canViewerReshare;
    }

    public void setCanViewerSave(boolean canViewerSave) {
        this.canViewerSave = canViewerSave;
    }

    public void setCaption(CaptionBean caption) {
        this.caption = caption;
    }

    public void setCaptionIsEdited(boolean captionIsEdited) {
        this.captionIsEdited = captionIsEdited;
    }

    public void setCarouselMedia(List<V2_ItemPostSubModel> carouselMedia) {
        this.carouselMedia = carouselMedia;
    }

    public void setCarouselMediaCount(long carouselMediaCount) {
        this.carouselMediaCount = carouselMediaCount;
    }

    public void setClientCacheKey(String clientCacheKey) {
        this.clientCacheKey = clientCacheKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentLikesEnabled(boolean commentLikesEnabled) {
        this.commentLikesEnabled = commentLikesEnabled;
    }

    public void setCommentThreadingEnabled(boolean commentThreadingEnabled) {
        this.commentThreadingEnabled = commentThreadingEnabled;
    }

    /**
     * Stores the raw value that getDeviceTimestamp later divides by 1,000,000.
     */
    public void setDeviceTimestamp(long deviceTimestamp) {
        this.deviceTimestamp = deviceTimestamp;
    }

    public void setDownloadLoading(boolean isDownloadLoading) {
        this.isDownloadLoading = isDownloadLoading;
    }

    public void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setFilterType(long filterType) {
        this.filterType = filterType;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public void setHasMoreComments(boolean hasMoreComments) {
        this.hasMoreComments = hasMoreComments;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageVersions2(V2_ItemPostSubModel.ImageVersions2Bean imageVersions2) {
        this.imageVersions2 = imageVersions2;
    }

    public void setIntegrityReviewDecision(String integrityReviewDecision) {
        this.integrityReviewDecision = integrityReviewDecision;
    }

    public void setIsCommercial(boolean isCommercial) {
        this.isCommercial = isCommercial;
    }

    public void setIsInProfileGrid(boolean isInProfileGrid) {
        this.isInProfileGrid = isInProfileGrid;
    }

    public void setIsPaidPartnership(boolean isPaidPartnership) {
        this.isPaidPartnership = isPaidPartnership;
    }

    public void setIsUnifiedVideo(boolean isUnifiedVideo) {
        this.isUnifiedVideo = isUnifiedVideo;
    }

    public void setLikeAndViewCountsDisabled(boolean likeAndViewCountsDisabled) {
        this.likeAndViewCountsDisabled = likeAndViewCountsDisabled;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setMaxNumVisiblePreviewComments(long maxNumVisiblePreviewComments) {
        this.maxNumVisiblePreviewComments = maxNumVisiblePreviewComments;
    }

    public void setMediaType(long mediaType) {
        this.mediaType = mediaType;
    }

    public void setOrganicTrackingToken(String organicTrackingToken) {
        this.organicTrackingToken = organicTrackingToken;
    }

    public void setOriginalHeight(long originalHeight) {
        this.originalHeight = originalHeight;
    }

    public void setOriginalWidth(long originalWidth) {
        this.originalWidth = originalWidth;
    }

    public void setPhotoOfYou(boolean photoOfYou) {
        this.photoOfYou = photoOfYou;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    public void setPlaylistEligibility(boolean playlistEligibility) {
        this.playlistEligibility = playlistEligibility;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProfileGridControlEnabled(boolean profileGridControlEnabled) {
        this.profileGridControlEnabled = profileGridControlEnabled;
    }

    /**
     * Changing this flag changes getSourceLink, and so the outcome of equals against a
     * DownloadModel.
     */
    public void setReel(boolean isReel) {
        this.isReel = isReel;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTakenAt(long takenAt) {
        this.takenAt = takenAt;
    }

    public void setUser(V2_ItemUserModel user) {
        this.user = user;
    }

    public void setVideoDashManifest(String videoDashManifest) {
        this.videoDashManifest = videoDashManifest;
    }

    public void setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoVersions(List<V2_ItemPostSubModel.VideoVersionsBean> videoVersions) {
        this.videoVersions = videoVersions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field; the last four bytes carry the state flags
     * that have no JSON name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.takenAt);
        dest.writeString(this.pk);
        dest.writeString(this.id);
        dest.writeLong(this.deviceTimestamp);
        dest.writeLong(this.mediaType);
        dest.writeString(this.code);
        dest.writeLong(this.originalWidth);
        dest.writeLong(this.originalHeight);
        dest.writeString(this.clientCacheKey);
        dest.writeLong(this.filterType);
        dest.writeLong(this.carouselMediaCount);
        dest.writeTypedList(this.carouselMedia);
        // flags is passed unchanged to each nested parcelable, here and for user and caption.
        dest.writeParcelable(this.imageVersions2, flags);
        dest.writeTypedList(this.videoVersions);
        dest.writeByte((byte) (this.canSeeInsightsAsBrand ? 1 : 0));
        dest.writeDouble(this.videoDuration);
        dest.writeByte((byte) (this.isUnifiedVideo ? 1 : 0));
        dest.writeParcelable(this.user, flags);
        dest.writeByte((byte) (this.canViewerReshare ? 1 : 0));
        dest.writeByte((byte) (this.captionIsEdited ? 1 : 0));
        dest.writeByte((byte) (this.likeAndViewCountsDisabled ? 1 : 0));
        dest.writeByte((byte) (this.isCommercial ? 1 : 0));
        dest.writeByte((byte) (this.isPaidPartnership ? 1 : 0));
        dest.writeByte((byte) (this.playlistEligibility ? 1 : 0));
        dest.writeByte((byte) (this.commentLikesEnabled ? 1 : 0));
        dest.writeByte((byte) (this.commentThreadingEnabled ? 1 : 0));
        dest.writeByte((byte) (this.hasMoreComments ? 1 : 0));
        dest.writeLong(this.maxNumVisiblePreviewComments);
        dest.writeByte((byte) (this.canViewMorePreviewComments ? 1 : 0));
        dest.writeLong(this.commentCount);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.play_count);
        dest.writeByte((byte) (this.hasLiked ? 1 : 0));
        dest.writeByte((byte) (this.photoOfYou ? 1 : 0));
        dest.writeParcelable(this.caption, flags);
        dest.writeByte((byte) (this.canViewerSave ? 1 : 0));
        dest.writeString(this.organicTrackingToken);
        dest.writeString(this.videoDashManifest);
        dest.writeString(this.productType);
        dest.writeByte((byte) (this.isInProfileGrid ? 1 : 0));
        dest.writeByte((byte) (this.profileGridControlEnabled ? 1 : 0));
        dest.writeString(this.integrityReviewDecision);
        dest.writeByte((byte) (this.isDownloadLoading ? 1 : 0));
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeByte((byte) (this.isDownloaded ? 1 : 0));
        dest.writeByte((byte) (this.isReel ? 1 : 0));
    }


    /**
     * Builds the link from getCode() and ends it with a slash. A null code becomes the text "null"
     * inside the path, by string concatenation.
     */
    private String getSourceLink(boolean isReel) {
        if (isReel) {
            return "https://www.instagram.com/reel/" + getCode() + "/";
        } else {
            return "https://www.instagram.com/p/" + getCode() + "/";
        }
    }

    public static final Creator<V2_ItemPostModel> CREATOR = new IndexedParcelCreator(6);

    /**
     * Caption data nested in a post, filled by Gson and carried through a Parcel. The outer
     * constructor rebuilds it with readParcelable.
     */
    public static class CaptionBean implements Parcelable {
        @com.google.gson.annotations.SerializedName("pk")
        private String pk;
        @com.google.gson.annotations.SerializedName("user_id")
        private String userId;
        @com.google.gson.annotations.SerializedName("text")
        private String text;
        @com.google.gson.annotations.SerializedName("type")
        private long type;
        @com.google.gson.annotations.SerializedName("created_at")
        private long createdAt;
        @com.google.gson.annotations.SerializedName("created_at_utc")
        private long createdAtUtc;
        @com.google.gson.annotations.SerializedName("content_type")
        private String contentType;
        @com.google.gson.annotations.SerializedName("status")
        private String status;
        @com.google.gson.annotations.SerializedName("bit_flags")
        private long bitFlags;
        @com.google.gson.annotations.SerializedName("did_report_as_spam")
        private boolean didReportAsSpam;
        @com.google.gson.annotations.SerializedName("share_enabled")
        private boolean shareEnabled;
        @com.google.gson.annotations.SerializedName("is_covered")
        private boolean isCovered;
        @com.google.gson.annotations.SerializedName("media_id")
        private long mediaId;
        @com.google.gson.annotations.SerializedName("private_reply_status")
        private long privateReplyStatus;

        /**
         * Reads the fourteen fields in the same order writeToParcel writes them, so both methods
         * must change together.
         */
        public CaptionBean(Parcel in) {
            pk = in.readString();
            userId = in.readString();
            text = in.readString();
            type = in.readLong();
            createdAt = in.readLong();
            createdAtUtc = in.readLong();
            contentType = in.readString();
            status = in.readString();
            bitFlags = in.readLong();
            didReportAsSpam = in.readByte() != 0;
            shareEnabled = in.readByte() != 0;
            isCovered = in.readByte() != 0;
            mediaId = in.readLong();
            privateReplyStatus = in.readLong();
        }

        public long getBitFlags() {
            return bitFlags;
        }

        public String getContentType() {
            return contentType;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public long getCreatedAtUtc() {
            return createdAtUtc;
        }

        public long getMediaId() {
            return mediaId;
        }

        public String getPk() {
            return pk;
        }

        public long getPrivateReplyStatus() {
            return privateReplyStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }

        public long getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isDidReportAsSpam() {
            return didReportAsSpam;
        }

        public boolean isIsCovered() {
            return isCovered;
        }

        public boolean isShareEnabled() {
            return shareEnabled;
        }

        public void setBitFlags(long bitFlags) {
            this.bitFlags = bitFlags;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedAtUtc(long createdAtUtc) {
            this.createdAtUtc = createdAtUtc;
        }

        public void setDidReportAsSpam(boolean didReportAsSpam) {
            this.didReportAsSpam = didReportAsSpam;
        }

        public void setIsCovered(boolean isCovered) {
            this.isCovered = isCovered;
        }

        public void setMediaId(long mediaId) {
            this.mediaId = mediaId;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setPrivateReplyStatus(long privateReplyStatus) {
            this.privateReplyStatus = privateReplyStatus;
        }

        public void setShareEnabled(boolean shareEnabled) {
            this.shareEnabled = shareEnabled;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(long type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor: the same strings, longs and one-byte booleans in the
         * same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pk);
            dest.writeString(userId);
            dest.writeString(text);
            dest.writeLong(type);
            dest.writeLong(createdAt);
            dest.writeLong(createdAtUtc);
            dest.writeString(contentType);
            dest.writeString(status);
            dest.writeLong(bitFlags);
            dest.writeByte((byte) (didReportAsSpam ? 1 : 0));
            dest.writeByte((byte) (shareEnabled ? 1 : 0));
            dest.writeByte((byte) (isCovered ? 1 : 0));
            dest.writeLong(mediaId);
            dest.writeLong(privateReplyStatus);
        }

        public static final Creator<CaptionBean> CREATOR = new CaptionBeanCreator();
    }

}
