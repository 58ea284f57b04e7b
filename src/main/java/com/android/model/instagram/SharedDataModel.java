/*
 * Gson binding model for a JSON object whose entry_data holds lists of post pages and profile
 * pages, and whose config holds a csrf token and the viewer. The types hold no logic beyond
 * reading and writing fields. A caller reaches a profile's user by going from getEntryData() to an
 * element of getProfilePage(), then to getGraphql() and getUser(). Every object-typed field
 * (entryData, config, the lists, graphql, user, viewer) has no initializer, so it stays null when
 * the JSON omits it, while String fields start as the empty string.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The implicit no-argument constructor lets Gson run the field initializers, so String fields
 * whose keys are missing from the JSON read back as empty strings instead of null.
 */
public class SharedDataModel {

    /**
     * Holds the per-page lists and is null whenever the JSON lacks entry_data, so callers must
     * check it before walking down to a profile or post.
     */
    @SerializedName("entry_data")
    private EntryDataBean entryData;
    @SerializedName("country_code")
    private String countryCode = "";
    @SerializedName("language_code")
    private String languageCode = "";
    @SerializedName("locale")
    private String locale = "";
    /**
     * Bound as a double, so a fractional JSON number keeps its fraction; a missing key leaves 0.0.
     */
    @SerializedName("mid_pct")
    private double midPct;
    @SerializedName("device_id")
    private String deviceId = "";
    @SerializedName("hostname")
    private String hostname = "";
    @SerializedName("connection_quality_rating")
    private String connectionQualityRating = "";
    /**
     * Primitive booleans default to false when the key is missing, so an absent key and an
     * explicit false cannot be told apart here or in any other boolean field of this file.
     */
    @SerializedName("is_dev")
    private boolean isDev;
    @SerializedName("rollout_hash")
    private String rolloutHash = "";
    @SerializedName("bundle_variant")
    private String bundleVariant = "";
    @SerializedName("frontend_env")
    private String frontendEnv = "";
    /**
     * Bound as a long, so a JSON number with a fractional part cannot be represented and makes
     * Gson fail the parse; a missing key leaves 0.
     */
    @SerializedName("cache_schema_version")
    private long cacheSchemaVersion;
    @SerializedName("deployment_stage")
    private String deploymentStage = "";
    @SerializedName("is_whitelisted_crawl_bot")
    private boolean isWhitelistedCrawlBot;
    @SerializedName("platform")
    private String platform = "";
    /**
     * Carries the csrf token and the viewer; null when config is absent, so
     * getConfig().getCsrfToken() needs a null check on the first call.
     */
    @SerializedName("config")
    private ConfigBean config;
    @SerializedName("browser_push_pub_key")
    private String browserPushPubKey = "";
    @SerializedName("nonce")
    private String nonce = "";

    public String getBrowserPushPubKey() {
        return browserPushPubKey;
    }

    public String getBundleVariant() {
        return bundleVariant;
    }

    public long getCacheSchemaVersion() {
        return cacheSchemaVersion;
    }

    /**
     * Returns the live nested object rather than a copy, so changes made through it are seen by
     * everyone holding this model.
     */
    public ConfigBean getConfig() {
        return config;
    }

    public String getConnectionQualityRating() {
        return connectionQualityRating;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeploymentStage() {
        return deploymentStage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Null when entry_data was absent; the returned object is shared, not copied.
     */
    public EntryDataBean getEntryData() {
        return entryData;
    }

    public String getFrontendEnv() {
        return frontendEnv;
    }

    public String getHostname() {
        return hostname;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLocale() {
        return locale;
    }

    public double getMidPct() {
        return midPct;
    }

    public String getNonce() {
        return nonce;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRolloutHash() {
        return rolloutHash;
    }

    public boolean isIsDev() {
        return isDev;
    }

    public boolean isIsWhitelistedCrawlBot() {
        return isWhitelistedCrawlBot;
    }

    /**
     * Like every setter in this file, it stores the argument as given with no checks; passing null
     * replaces the empty-string default, so the matching getter can then return null.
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
     * Replacing config swaps the csrf token, viewer and viewerId together, since all three live in
     * the nested object.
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
     * Accepts null, after which getEntryData() returns null just as when the key was missing from
     * the JSON.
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
     * Two lists keyed by page kind; either is null when its key is missing, while an empty JSON
     * array gives an empty list, so callers must handle both cases.
     */
    public static class EntryDataBean {

        /**
         * The SerializedName alone decides the JSON key, so renaming this capitalized field would
         * not change what is bound.
         */
        @SerializedName("PostPage")
        private List<HtmlPostOrIGTVModel> PostPage;
        /**
         * Each element is a ProfilePage from this file, which leads to a user record through its
         * graphql field.
         */
        @SerializedName("ProfilePage")
        private List<ProfilePage> mProfilePage;

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * model.
         */
        public List<HtmlPostOrIGTVModel> getPostPage() {
            return PostPage;
        }

        public List<ProfilePage> getProfilePage() {
            return mProfilePage;
        }

        /**
         * The parameter differs from the field only in letter case, so the bare assignment targets
         * the field without needing this.
         */
        public void setPostPage(List<HtmlPostOrIGTVModel> postPage) {
            PostPage = postPage;
        }

        public void setProfilePage(List<ProfilePage> profilePage) {
            mProfilePage = profilePage;
        }

    }

    /**
     * Nested under config; csrfToken and viewerId default to the empty string and viewer to null.
     */
    public static class ConfigBean {

        @SerializedName("csrf_token")
        private String csrfToken = "";
        /**
         * Null when the key is absent, independent of whether viewerId is filled.
         */
        @SerializedName("viewer")
        private UserInfoModel viewer;
        /**
         * This key is camelCase unlike the snake_case keys around it, so the SerializedName must
         * keep that exact spelling for binding to work.
         */
        @SerializedName("viewerId")
        private String viewerId = "";

        public String getCsrfToken() {
            return csrfToken;
        }

        public UserInfoModel getViewer() {
            return viewer;
        }

        public String getViewerId() {
            return viewerId;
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
     * One element of entry_data.ProfilePage; its flags are plain booleans and graphql is the route
     * to the user record.
     */
    public static class ProfilePage{

        @SerializedName("logging_page_id")
        private String loggingPageId = "";
        @SerializedName("show_suggested_profiles")
        private boolean showSuggestedProfiles;
        /**
         * Null when the key is absent, so getGraphql().getUser() must be guarded.
         */
        @SerializedName("graphql")
        private GraphqlBean graphql;
        @SerializedName("show_follow_dialog")
        private boolean showFollowDialog;
        @SerializedName("show_view_shop")
        private boolean showViewShop;

        /**
         * Returns the shared nested object rather than a copy.
         */
        public GraphqlBean getGraphql() {
            return graphql;
        }

        public String getLoggingPageId() {
            return loggingPageId;
        }

        public boolean isShowFollowDialog() {
            return showFollowDialog;
        }

        public boolean isShowSuggestedProfiles() {
            return showSuggestedProfiles;
        }

        public boolean isShowViewShop() {
            return showViewShop;
        }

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
         * Thin wrapper whose single field holds the profile's user; null user means the JSON had
         * no user key.
         */
        public static class GraphqlBean {

            @SerializedName("user")
            private UserBean user;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Profile record: ids and URLs are strings defaulting to empty, the reel count is a
             * long, and status and relationship flags are primitive booleans that read false when
             * missing.
             */
            public static class UserBean {

                @SerializedName("biography")
                private String biography = "";
                @SerializedName("country_block")
                private boolean countryBlock;
                /**
                 * Kept as a string, so its value is passed through as text.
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
                @SerializedName("has_channel")
                private boolean hasChannel;
                @SerializedName("has_clips")
                private boolean hasClips;
                @SerializedName("has_guides")
                private boolean hasGuides;
                @SerializedName("has_requested_viewer")
                private boolean hasRequestedViewer;
                /**
                 * Long counter; a missing key reads as 0, the same as a real count of zero.
                 */
                @SerializedName("highlight_reel_count")
                private long highlightReelCount;
                /**
                 * Held as a String; a numeric JSON id binds as its literal text, so no digits are
                 * lost to floating-point conversion.
                 */
                @SerializedName("id")
                private String id = "";
                @SerializedName("is_business_account")
                private boolean isBusinessAccount;
                @SerializedName("is_joined_recently")
                private boolean isJoinedRecently;
                @SerializedName("is_private")
                private boolean isPrivate;
                @SerializedName("is_verified")
                private boolean isVerified;
                /**
                 * The normal and HD picture URLs are stored independently with no fallback between
                 * them, so a caller wanting the HD one must handle its empty default itself.
                 */
                @SerializedName("profile_pic_url")
                private String profilePicUrl = "";
                @SerializedName("profile_pic_url_hd")
                private String profilePicUrlHd = "";
                @SerializedName("requested_by_viewer")
                private boolean requestedByViewer;
                @SerializedName("username")
                private String username = "";
                @SerializedName("blocked_by_viewer")
                private boolean blockedByViewer;
                @SerializedName("has_blocked_viewer")
                private boolean hasBlockedViewer;
                @SerializedName("restricted_by_viewer")
                private boolean restrictedByViewer;
                @SerializedName("should_show_category")
                private boolean shouldShowCategory;

                /**
                 * Returns the empty string, not null, when the JSON had no biography, unless a
                 * setter stored null.
                 */
                public String getBiography() {
                    return biography;
                }

                public String getFbid() {
                    return fbid;
                }

                public String getFullName() {
                    return fullName;
                }

                /**
                 * Returns 0 both for a missing key and for a profile with no highlight reels.
                 */
                public long getHighlightReelCount() {
                    return highlightReelCount;
                }

                public String getId() {
                    return id;
                }

                public String getProfilePicUrl() {
                    return profilePicUrl;
                }

                public String getProfilePicUrlHd() {
                    return profilePicUrlHd;
                }

                public String getUsername() {
                    return username;
                }

                /**
                 * Reads the blocked flag as bound; false also when the key was missing.
                 */
                public boolean isBlockedByViewer() {
                    return blockedByViewer;
                }

                public boolean isCountryBlock() {
                    return countryBlock;
                }

                public boolean isFollowedByViewer() {
                    return followedByViewer;
                }

                public boolean isFollowsViewer() {
                    return followsViewer;
                }

                public boolean isHasArEffects() {
                    return hasArEffects;
                }

                public boolean isHasBlockedViewer() {
                    return hasBlockedViewer;
                }

                public boolean isHasChannel() {
                    return hasChannel;
                }

                public boolean isHasClips() {
                    return hasClips;
                }

                public boolean isHasGuides() {
                    return hasGuides;
                }

                public boolean isHasRequestedViewer() {
                    return hasRequestedViewer;
                }

                public boolean isIsBusinessAccount() {
                    return isBusinessAccount;
                }

                public boolean isIsJoinedRecently() {
                    return isJoinedRecently;
                }

                public boolean isIsPrivate() {
                    return isPrivate;
                }

                public boolean isIsVerified() {
                    return isVerified;
                }

                public boolean isRequestedByViewer() {
                    return requestedByViewer;
                }

                public boolean isRestrictedByViewer() {
                    return restrictedByViewer;
                }

                public boolean isShouldShowCategory() {
                    return shouldShowCategory;
                }

                /**
                 * Stores the text unchanged, including null.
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

                /**
                 * Accepts any long, including negative values; nothing here enforces a range.
                 */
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

                /**
                 * Stores the value unchanged; an empty string stays distinguishable from null only
                 * by the caller's checks.
                 */
                public void setUsername(String username) {
                    this.username = username;
                }
            }

        }


    }
}
