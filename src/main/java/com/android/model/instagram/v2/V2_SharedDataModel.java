/*
 * Mirrors a shared-data JSON object as a tree of plain Gson beans: the top level keeps page-wide
 * strings and flags, config carries the CSRF token and viewer, and entryData holds lists of post
 * pages and profile pages, each profile page reaching a user through graphql. Nothing here is
 * Parcelable, and no method does more than read or store one field. String fields start as "",
 * which survives when a key is absent because Gson builds each bean through its no-argument
 * constructor; primitives default to false, 0 or 0.0, so a missing key looks the same as a false
 * or zero value.
 */
package com.android.model.instagram.v2;

import com.android.model.instagram.UserInfoModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2_SharedDataModel {
    /**
     * The "" default covers only an absent key: an explicit JSON null, or a setter given null,
     * replaces it with null, so callers should still allow for null.
     */
    @SerializedName("browser_push_pub_key")
    private String browserPushPubKey = "";
    @SerializedName("bundle_variant")
    private String bundleVariant = "";
    /**
     * A missing key leaves 0; a value that is not a whole number fitting in a long makes Gson fail
     * the whole parse.
     */
    @SerializedName("cache_schema_version")
    private long cacheSchemaVersion;
    /**
     * Null when the config key is absent; unlike the strings it has no default, so
     * getConfig().getCsrfToken() needs a null check on getConfig() first.
     */
    @SerializedName("config")
    private ConfigBean config;
    @SerializedName("connection_quality_rating")
    private String connectionQualityRating = "";
    @SerializedName("country_code")
    private String countryCode = "";
    @SerializedName("deployment_stage")
    private String deploymentStage = "";
    @SerializedName("device_id")
    private String deviceId = "";
    /**
     * Also null when entry_data is missing; it is the root of the page lists held in
     * EntryDataBean.
     */
    @SerializedName("entry_data")
    private EntryDataBean entryData;
    @SerializedName("frontend_env")
    private String frontendEnv = "";
    @SerializedName("hostname")
    private String hostname = "";
    /**
     * An absent key reads as false, the same as an explicit false.
     */
    @SerializedName("is_dev")
    private boolean isDev;
    @SerializedName("is_whitelisted_crawl_bot")
    private boolean isWhitelistedCrawlBot;
    @SerializedName("language_code")
    private String languageCode = "";
    @SerializedName("locale")
    private String locale = "";
    /**
     * Declared double, so both integer and fractional JSON numbers are accepted; a missing key
     * leaves 0.0.
     */
    @SerializedName("mid_pct")
    private double midPct;
    /**
     * nonce, like the other page-wide strings, is carried as given; this class neither generates
     * nor checks it.
     */
    @SerializedName("nonce")
    private String nonce = "";
    @SerializedName("platform")
    private String platform = "";
    @SerializedName("rollout_hash")
    private String rolloutHash = "";

    /**
     * Getters return the stored reference itself and setters store what they are given, with no
     * copy or validation anywhere in this class or its nested beans.
     */
    public String getBrowserPushPubKey() {
        return this.browserPushPubKey;
    }

    public String getBundleVariant() {
        return this.bundleVariant;
    }

    public long getCacheSchemaVersion() {
        return this.cacheSchemaVersion;
    }

    public ConfigBean getConfig() {
        return this.config;
    }

    public String getConnectionQualityRating() {
        return this.connectionQualityRating;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDeploymentStage() {
        return this.deploymentStage;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public EntryDataBean getEntryData() {
        return this.entryData;
    }

    public String getFrontendEnv() {
        return this.frontendEnv;
    }

    public String getHostname() {
        return this.hostname;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public String getLocale() {
        return this.locale;
    }

    public double getMidPct() {
        return this.midPct;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getRolloutHash() {
        return this.rolloutHash;
    }

    /**
     * isIsDev and isIsWhitelistedCrawlBot read primitive fields, so they never return null.
     */
    public boolean isIsDev() {
        return this.isDev;
    }

    public boolean isIsWhitelistedCrawlBot() {
        return this.isWhitelistedCrawlBot;
    }

    /**
     * Passing null here bypasses the "" default; the same holds for every String setter in this
     * class.
     */
    public void setBrowserPushPubKey(String browserPushPubKey) {
        this.browserPushPubKey = browserPushPubKey;
    }

    public void setBundleVariant(String bundleVariant) {
        this.bundleVariant = bundleVariant;
    }

    public void setCacheSchemaVersion(long cacheSchemaVersion) {
        this.cacheSchemaVersion = cacheSchemaVersion;
    }

    /**
     * Replacing config swaps the whole nested bean, including its csrfToken, viewer and viewerId.
     */
    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setConnectionQualityRating(String connectionQualityRating) {
        this.connectionQualityRating = connectionQualityRating;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeploymentStage(String deploymentStage) {
        this.deploymentStage = deploymentStage;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Replacing entryData swaps both page lists at once.
     */
    public void setEntryData(EntryDataBean entryData) {
        this.entryData = entryData;
    }

    public void setFrontendEnv(String frontendEnv) {
        this.frontendEnv = frontendEnv;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setIsDev(boolean isDev) {
        this.isDev = isDev;
    }

    public void setIsWhitelistedCrawlBot(boolean isWhitelistedCrawlBot) {
        this.isWhitelistedCrawlBot = isWhitelistedCrawlBot;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Any double is stored, including NaN or negative values; nothing limits the range.
     */
    public void setMidPct(double midPct) {
        this.midPct = midPct;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRolloutHash(String rolloutHash) {
        this.rolloutHash = rolloutHash;
    }

    /**
     * Static so Gson can build it without an enclosing V2_SharedDataModel; csrfToken and viewerId
     * start as "" while viewer starts null.
     */
    public static class ConfigBean {
        @SerializedName("csrf_token")
        private String csrfToken = "";
        @SerializedName("viewer")
        private UserInfoModel viewer;
        /**
         * Read from its own viewerId key; nothing here checks that it agrees with the viewer
         * object's data.
         */
        @SerializedName("viewerId")
        private String viewerId = "";

        /**
         * Returns "" when csrf_token was missing from the JSON, but null if the JSON carried an
         * explicit null.
         */
        public String getCsrfToken() {
            return this.csrfToken;
        }

        /**
         * viewer is a UserInfoModel from the parent package and is null when its key is absent.
         */
        public UserInfoModel getViewer() {
            return this.viewer;
        }

        public String getViewerId() {
            return this.viewerId;
        }

        public void setCsrfToken(String csrfToken) {
            this.csrfToken = csrfToken;
        }

        public void setViewer(UserInfoModel viewer) {
            this.viewer = viewer;
        }

        public void setViewerId(String viewerId) {
            this.viewerId = viewerId;
        }
    }

    /**
     * Both lists are null when their key is missing and may be empty when present, so taking
     * element 0 needs a null and size check.
     */
    public static class EntryDataBean {
        /**
         * The annotation, not the field name, fixes the JSON key: renaming PostPage or
         * mProfilePage is harmless, while editing the annotation string stops that list from being
         * filled.
         */
        @SerializedName("PostPage")
        private List<V2_PostOrIGTVModel> PostPage;
        @SerializedName("ProfilePage")
        private List<ProfilePage> mProfilePage;

        public List<V2_PostOrIGTVModel> getPostPage() {
            return this.PostPage;
        }

        public List<ProfilePage> getProfilePage() {
            return this.mProfilePage;
        }

        /**
         * Setting a list stores the caller's list itself, so later changes to that list show
         * through getPostPage or getProfilePage.
         */
        public void setPostPage(List<V2_PostOrIGTVModel> PostPage) {
            this.PostPage = PostPage;
        }

        public void setProfilePage(List<ProfilePage> mProfilePage) {
            this.mProfilePage = mProfilePage;
        }
    }

    /**
     * One profile entry. Reaching a username takes four hops that may each be null: for
     * {"entry_data":{"ProfilePage":[{"graphql":{"user":{"username":"x"}}}]}} the chain
     * getEntryData().getProfilePage().get(0).getGraphql().getUser().getUsername() yields "x", and
     * leaving out the graphql object makes getGraphql() return null.
     */
    public static class ProfilePage {
        @SerializedName("graphql")
        private GraphqlBean graphql;
        /**
         * Only this String field has a "" default here; graphql is null when absent and the three
         * show flags default to false.
         */
        @SerializedName("logging_page_id")
        private String loggingPageId = "";
        /**
         * The three show_* flags are independent booleans read straight from their own keys.
         */
        @SerializedName("show_follow_dialog")
        private boolean showFollowDialog;
        @SerializedName("show_suggested_profiles")
        private boolean showSuggestedProfiles;
        @SerializedName("show_view_shop")
        private boolean showViewShop;

        public GraphqlBean getGraphql() {
            return this.graphql;
        }

        public String getLoggingPageId() {
            return this.loggingPageId;
        }

        public boolean isShowFollowDialog() {
            return this.showFollowDialog;
        }

        public boolean isShowSuggestedProfiles() {
            return this.showSuggestedProfiles;
        }

        public boolean isShowViewShop() {
            return this.showViewShop;
        }

        /**
         * Replaces the nested graphql object as a whole; there is no merge with an existing one.
         */
        public void setGraphql(GraphqlBean graphql) {
            this.graphql = graphql;
        }

        public void setLoggingPageId(String loggingPageId) {
            this.loggingPageId = loggingPageId;
        }

        public void setShowFollowDialog(boolean showFollowDialog) {
            this.showFollowDialog = showFollowDialog;
        }

        public void setShowSuggestedProfiles(boolean showSuggestedProfiles) {
            this.showSuggestedProfiles = showSuggestedProfiles;
        }

        public void setShowViewShop(boolean showViewShop) {
            this.showViewShop = showViewShop;
        }

        /**
         * Wraps just the user object found under graphql; Gson skips any other keys in that JSON
         * object.
         */
        public static class GraphqlBean {
            @SerializedName("user")
            private UserBean user;

            public UserBean getUser() {
                return this.user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Flat bean of the profile user: seven String fields default to "", seventeen boolean
             * flags default to false and highlightReelCount to 0, so every getter returns a usable
             * value when a key is missing, unless the JSON or a setter supplied null for a String.
             */
            public static class UserBean {
                @SerializedName("biography")
                private String biography = "";
                /**
                 * blocked_by_viewer and has_blocked_viewer are different keys mapped to different
                 * fields, as are requested_by_viewer and has_requested_viewer; keep each
                 * annotation paired with its own field when editing.
                 */
                @SerializedName("blocked_by_viewer")
                private boolean blockedByViewer;
                @SerializedName("country_block")
                private boolean countryBlock;
                /**
                 * fbid and id are Strings, so Gson keeps the id text as given instead of
                 * converting it to a number.
                 */
                @SerializedName("fbid")
                private String fbid = "";
                @SerializedName("followed_by_viewer")
                private boolean followedByViewer;
                @SerializedName("follows_viewer")
                private boolean followsViewer;
                @SerializedName("full_name")
                private String fullName = "";
                @SerializedName("has_ar_effects")
                private boolean hasArEffects;
                @SerializedName("has_blocked_viewer")
                private boolean hasBlockedViewer;
                @SerializedName("has_channel")
                private boolean hasChannel;
                @SerializedName("has_clips")
                private boolean hasClips;
                @SerializedName("has_guides")
                private boolean hasGuides;
                @SerializedName("has_requested_viewer")
                private boolean hasRequestedViewer;
                /**
                 * A missing key reads as 0, the same as an explicit 0.
                 */
                @SerializedName("highlight_reel_count")
                private long highlightReelCount;
                @SerializedName("id")
                private String id = "";
                @SerializedName("is_business_account")
                private boolean isBusinessAccount;
                @SerializedName("is_joined_recently")
                private boolean isJoinedRecently;
                /**
                 * Absent is_private or is_verified keys read as false, not as unknown.
                 */
                @SerializedName("is_private")
                private boolean isPrivate;
                @SerializedName("is_verified")
                private boolean isVerified;
                /**
                 * The normal and _hd picture URLs are independent fields; nothing here falls back
                 * from one to the other, so an absent profile_pic_url_hd reads as "" even when
                 * profile_pic_url is set.
                 */
                @SerializedName("profile_pic_url")
                private String profilePicUrl = "";
                @SerializedName("profile_pic_url_hd")
                private String profilePicUrlHd = "";
                @SerializedName("requested_by_viewer")
                private boolean requestedByViewer;
                @SerializedName("restricted_by_viewer")
                private boolean restrictedByViewer;
                @SerializedName("should_show_category")
                private boolean shouldShowCategory;
                @SerializedName("username")
                private String username = "";

                /**
                 * The getters only return their field; for the boolean flags a missing key and an
                 * explicit false give the same answer.
                 */
                public String getBiography() {
                    return this.biography;
                }

                public String getFbid() {
                    return this.fbid;
                }

                public String getFullName() {
                    return this.fullName;
                }

                public long getHighlightReelCount() {
                    return this.highlightReelCount;
                }

                public String getId() {
                    return this.id;
                }

                public String getProfilePicUrl() {
                    return this.profilePicUrl;
                }

                public String getProfilePicUrlHd() {
                    return this.profilePicUrlHd;
                }

                public String getUsername() {
                    return this.username;
                }

                public boolean isBlockedByViewer() {
                    return this.blockedByViewer;
                }

                public boolean isCountryBlock() {
                    return this.countryBlock;
                }

                public boolean isFollowedByViewer() {
                    return this.followedByViewer;
                }

                public boolean isFollowsViewer() {
                    return this.followsViewer;
                }

                public boolean isHasArEffects() {
                    return this.hasArEffects;
                }

                public boolean isHasBlockedViewer() {
                    return this.hasBlockedViewer;
                }

                public boolean isHasChannel() {
                    return this.hasChannel;
                }

                public boolean isHasClips() {
                    return this.hasClips;
                }

                public boolean isHasGuides() {
                    return this.hasGuides;
                }

                public boolean isHasRequestedViewer() {
                    return this.hasRequestedViewer;
                }

                public boolean isIsBusinessAccount() {
                    return this.isBusinessAccount;
                }

                public boolean isIsJoinedRecently() {
                    return this.isJoinedRecently;
                }

                public boolean isIsPrivate() {
                    return this.isPrivate;
                }

                public boolean isIsVerified() {
                    return this.isVerified;
                }

                public boolean isRequestedByViewer() {
                    return this.requestedByViewer;
                }

                public boolean isRestrictedByViewer() {
                    return this.restrictedByViewer;
                }

                public boolean isShouldShowCategory() {
                    return this.shouldShowCategory;
                }

                /**
                 * Setters store values unchecked; a null String set here replaces the "" default
                 * and later reaches callers of the matching getter.
                 */
                public void setBiography(String biography) {
                    this.biography = biography;
                }

                public void setBlockedByViewer(boolean blockedByViewer) {
                    this.blockedByViewer = blockedByViewer;
                }

                public void setCountryBlock(boolean countryBlock) {
                    this.countryBlock = countryBlock;
                }

                public void setFbid(String fbid) {
                    this.fbid = fbid;
                }

                public void setFollowedByViewer(boolean followedByViewer) {
                    this.followedByViewer = followedByViewer;
                }

                public void setFollowsViewer(boolean followsViewer) {
                    this.followsViewer = followsViewer;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setHasArEffects(boolean hasArEffects) {
                    this.hasArEffects = hasArEffects;
                }

                public void setHasBlockedViewer(boolean hasBlockedViewer) {
                    this.hasBlockedViewer = hasBlockedViewer;
                }

                public void setHasChannel(boolean hasChannel) {
                    this.hasChannel = hasChannel;
                }

                public void setHasClips(boolean hasClips) {
                    this.hasClips = hasClips;
                }

                public void setHasGuides(boolean hasGuides) {
                    this.hasGuides = hasGuides;
                }

                public void setHasRequestedViewer(boolean hasRequestedViewer) {
                    this.hasRequestedViewer = hasRequestedViewer;
                }

                public void setHighlightReelCount(long highlightReelCount) {
                    this.highlightReelCount = highlightReelCount;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsBusinessAccount(boolean isBusinessAccount) {
                    this.isBusinessAccount = isBusinessAccount;
                }

                public void setIsJoinedRecently(boolean isJoinedRecently) {
                    this.isJoinedRecently = isJoinedRecently;
                }

                public void setIsPrivate(boolean isPrivate) {
                    this.isPrivate = isPrivate;
                }

                public void setIsVerified(boolean isVerified) {
                    this.isVerified = isVerified;
                }

                public void setProfilePicUrl(String profilePicUrl) {
                    this.profilePicUrl = profilePicUrl;
                }

                public void setProfilePicUrlHd(String profilePicUrlHd) {
                    this.profilePicUrlHd = profilePicUrlHd;
                }

                public void setRequestedByViewer(boolean requestedByViewer) {
                    this.requestedByViewer = requestedByViewer;
                }

                public void setRestrictedByViewer(boolean restrictedByViewer) {
                    this.restrictedByViewer = restrictedByViewer;
                }

                public void setShouldShowCategory(boolean shouldShowCategory) {
                    this.shouldShowCategory = shouldShowCategory;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
