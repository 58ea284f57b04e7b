/*
 * Describes one story tray entry as Gson maps it from JSON, with a nested user of type
 * V2_FeedStoryTagModel.UserBean. The fields are primitives, so keys missing from the JSON leave
 * them at 0 or false rather than null, and callers cannot tell an absent key from a zero. Getters
 * return stored values unchanged, except getLatestReelMedia, which scales its value on the way
 * out.
 */
package com.android.model.instagram.v2;

import com.google.gson.annotations.SerializedName;

public class V2_FeedStoryTagItemModel {

    @SerializedName("can_gif_quick_reply")
    private boolean canGifQuickReply;
    @SerializedName("can_reply")
    private boolean canReply;
    @SerializedName("can_reshare")
    private boolean canReshare;
    /**
     * Stored and returned exactly as received; unlike latestReelMedia, its getter applies no
     * scaling.
     */
    @SerializedName("expiring_at")
    private long expiringAt;
    @SerializedName("has_besties_media")
    private boolean hasBestiesMedia;
    @SerializedName("has_pride_media")
    private boolean hasPrideMedia;
    @SerializedName("has_video")
    private boolean hasVideo;
    @SerializedName("id")
    private String id;
    @SerializedName("is_sensitive_vertical_ad")
    private boolean isSensitiveVerticalAd;
    /**
     * Holds the raw JSON number; only the getter scales it.
     */
    @SerializedName("latest_reel_media")
    private long latestReelMedia;
    @SerializedName("media_count")
    private long mediaCount;
    @SerializedName("muted")
    private boolean muted;
    @SerializedName("prefetch_count")
    private long prefetchCount;
    @SerializedName("ranked_position")
    private long rankedPosition;
    @SerializedName("reel_type")
    private String reelType;
    /**
     * Typed as long rather than boolean, so it is read through getSeen as a number, not as a flag.
     */
    @SerializedName("seen")
    private long seen;
    @SerializedName("seen_ranked_position")
    private long seenRankedPosition;
    /**
     * This user type is shared with V2_FeedStoryTagModel, so changing UserBean's fields affects
     * both models.
     */
    @SerializedName("user")
    private V2_FeedStoryTagModel.UserBean user;

    public long getExpiringAt() {
        return expiringAt;
    }

    public String getId() {
        return id;
    }

    /**
     * Multiplies the stored value by 1000 on every call, so after setLatestReelMedia(5) this
     * returns 5000. The setter takes the unscaled value, so copying this getter's output back into
     * the setter multiplies it a second time. Values above Long.MAX_VALUE / 1000 wrap around
     * silently.
     */
    public long getLatestReelMedia() {
        return latestReelMedia * 1000;
    }

    public long getMediaCount() {
        return mediaCount;
    }

    public long getPrefetchCount() {
        return prefetchCount;
    }

    public long getRankedPosition() {
        return rankedPosition;
    }

    public String getReelType() {
        return reelType;
    }

    public long getSeen() {
        return seen;
    }

    public long getSeenRankedPosition() {
        return seenRankedPosition;
    }

    public V2_FeedStoryTagModel.UserBean getUser() {
        return user;
    }

    public boolean isCanGifQuickReply() {
        return canGifQuickReply;
    }

    public boolean isCanReply() {
        return canReply;
    }

    public boolean isCanReshare() {
        return canReshare;
    }

    public boolean isHasBestiesMedia() {
        return hasBestiesMedia;
    }

    public boolean isHasPrideMedia() {
        return hasPrideMedia;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public boolean isIsSensitiveVerticalAd() {
        return isSensitiveVerticalAd;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setCanGifQuickReply(boolean canGifQuickReply) {
        this.canGifQuickReply = canGifQuickReply;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public void setCanReshare(boolean canReshare) {
        this.canReshare = canReshare;
    }

    public void setExpiringAt(long expiringAt) {
        this.expiringAt = expiringAt;
    }

    public void setHasBestiesMedia(boolean hasBestiesMedia) {
        this.hasBestiesMedia = hasBestiesMedia;
    }

    public void setHasPrideMedia(boolean hasPrideMedia) {
        this.hasPrideMedia = hasPrideMedia;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSensitiveVerticalAd(boolean isSensitiveVerticalAd) {
        this.isSensitiveVerticalAd = isSensitiveVerticalAd;
    }

    /**
     * Stores the value without scaling; getLatestReelMedia multiplies it by 1000 when it is read
     * back.
     */
    public void setLatestReelMedia(long latestReelMedia) {
        this.latestReelMedia = latestReelMedia;
    }

    public void setMediaCount(long mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setPrefetchCount(long prefetchCount) {
        this.prefetchCount = prefetchCount;
    }

    public void setRankedPosition(long rankedPosition) {
        this.rankedPosition = rankedPosition;
    }

    public void setReelType(String reelType) {
        this.reelType = reelType;
    }

    public void setSeen(long seen) {
        this.seen = seen;
    }

    public void setSeenRankedPosition(long seenRankedPosition) {
        this.seenRankedPosition = seenRankedPosition;
    }

    public void setUser(V2_FeedStoryTagModel.UserBean user) {
        this.user = user;
    }

}
