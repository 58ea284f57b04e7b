/*
 * Maps a tag-content response in which posts sit inside a grid of sections. Each section's layout
 * has up to three places for media: a single two-by-two channel, a fill_items list and a medias
 * list. MediaGridDTO.getEdges walks every section and flattens those places into one list of
 * V2_ItemPostModel posts. The grid also carries strings and flags such as next_max_id, rank_token
 * and has_more, and an InformModuleDTO of text fields. This class stores those values as Gson
 * parsed them and does no work on them.
 */
package com.android.model.instagram.v3;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class V3_TagContentModel {
    @SerializedName("clear_client_cache")
    private Boolean clearClientCache;
    /**
     * Gson takes the key from the annotation, so the field name does not affect parsing. The
     * public accessors getInform_module and setInform_module follow the underscore name.
     */
    @SerializedName("inform_module")
    private InformModuleDTO inform_module;
    /**
     * Posts are read from the response by calling getEdges on this object. When the JSON has no
     * "media_grid" key this stays null, and callers must check it before calling getEdges.
     */
    @SerializedName("media_grid")
    private MediaGridDTO mediaGrid;
    @SerializedName("status")
    private String status;

    /**
     * Text, link, category and flag fields of a module returned beside the grid. This class only
     * stores and exposes them; no method here reads them.
     */
    public static class InformModuleDTO {
        @SerializedName("action_emphasized")
        private Boolean actionEmphasized;
        @SerializedName("action_link")
        private String actionLink;
        @SerializedName("action_text")
        private String actionText;
        @SerializedName("body_text")
        private String bodyText;
        @SerializedName("category_id")
        private String categoryId;
        @SerializedName("category_name")
        private String categoryName;
        @SerializedName("enable_sensitivity_screen")
        private Boolean enableSensitivityScreen;
        @SerializedName("see_results_button_text")
        private String seeResultsButtonText;
        @SerializedName("title_text")
        private String titleText;

        public Boolean getActionEmphasized() {
            return this.actionEmphasized;
        }

        public String getActionLink() {
            return this.actionLink;
        }

        public String getActionText() {
            return this.actionText;
        }

        public String getBodyText() {
            return this.bodyText;
        }

        public String getCategoryId() {
            return this.categoryId;
        }

        public String getCategoryName() {
            return this.categoryName;
        }

        public Boolean getEnableSensitivityScreen() {
            return this.enableSensitivityScreen;
        }

        public String getSeeResultsButtonText() {
            return this.seeResultsButtonText;
        }

        public String getTitleText() {
            return this.titleText;
        }

        public void setActionEmphasized(Boolean actionEmphasized) {
            this.actionEmphasized = actionEmphasized;
        }

        public void setActionLink(String actionLink) {
            this.actionLink = actionLink;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public void setBodyText(String bodyText) {
            this.bodyText = bodyText;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setEnableSensitivityScreen(Boolean enableSensitivityScreen) {
            this.enableSensitivityScreen = enableSensitivityScreen;
        }

        public void setSeeResultsButtonText(String seeResultsButtonText) {
            this.seeResultsButtonText = seeResultsButtonText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }
    }

    /**
     * One grid of results: sections hold the layouts that getEdges flattens, and the other fields
     * are passed through. Boxed Boolean fields such as hasMore read as null, not false, when their
     * key is missing.
     */
    public static class MediaGridDTO {
        @SerializedName("auto_load_more_enabled")
        private Boolean autoLoadMoreEnabled;
        @SerializedName("autoplay_type")
        private String autoplayType;
        @SerializedName("grid_post_click_experience")
        private String gridPostClickExperience;
        @SerializedName("has_more")
        private Boolean hasMore;
        @SerializedName("has_more_reels")
        private Boolean hasMoreReels;
        /**
         * Kept as the raw string received; nothing here parses or compares it. reelsMaxId and
         * rankToken are handled the same way.
         */
        @SerializedName("next_max_id")
        private String nextMaxId;
        @SerializedName("rank_token")
        private String rankToken;
        @SerializedName("reels_max_id")
        private String reelsMaxId;
        /**
         * Raw layout sections in response order; that order decides the order of posts in
         * getEdges.
         */
        @SerializedName("sections")
        private List<SectionsDTO> sections;

        public Boolean getAutoLoadMoreEnabled() {
            return this.autoLoadMoreEnabled;
        }

        public String getAutoplayType() {
            return this.autoplayType;
        }

        /**
         * Builds a new list on each call and never returns null; absent or empty sections give an
         * empty list. For each section in order, it adds the two-by-two channel's media first,
         * then each fill_items media, then each medias media. Null layouts, channels and media are
         * skipped. Example: channel media A, fill_items B and null, and medias C give [A, B, C]; a
         * second section with only medias D makes it [A, B, C, D]. A post found in more than one
         * place is added each time, with no de-duplication.
         */
        public List<V2_ItemPostModel> getEdges() {
            ArrayList<V2_ItemPostModel> mediaList = new ArrayList<>();
            if (this.sections != null && this.sections.size() > 0) {
                for (SectionsDTO section : this.sections) {
                    LayoutContentDTO layoutContentDTO = section.getLayoutContent();
                    if (layoutContentDTO != null) {
                        // The two-by-two check does not guard the list checks below, so a missing
                        // channel still lets fill_items and medias be read.
                        TwoByTwoItemDTO twoByTwoItemDTO = layoutContentDTO.getTwo_by_two_item();
                        if (twoByTwoItemDTO != null) {
                            MediasDTO medaisDTO = twoByTwoItemDTO.getChannel();
                            if (medaisDTO != null) {
                                V2_ItemPostModel postModel = medaisDTO.getMedia();
                                if (postModel != null) {
                                    mediaList.add(postModel);
                                }
                            }
                        }
                        // Fill items come after the channel media and before medias. An entry
                        // whose media is null adds nothing, so the result holds no null posts.
                        List<MediasDTO> listFill_items = layoutContentDTO.getFill_items();
                        if (listFill_items != null && listFill_items.size() > 0) {
                            for (MediasDTO mediasDTOS : listFill_items) {
                                V2_ItemPostModel postModel = mediasDTOS.getMedia();
                                if (postModel != null) {
                                    mediaList.add(postModel);
                                }
                            }
                        }
                        // Added last within the section, so posts from this list always follow
                        // that section's channel and fill_items posts.
                        List<MediasDTO> listMedias = layoutContentDTO.getMedias();
                        if (listMedias != null && listMedias.size() > 0) {
                            for (MediasDTO mediaDTO : listMedias) {
                                V2_ItemPostModel postModel = mediaDTO.getMedia();
                                if (postModel != null) {
                                    mediaList.add(postModel);
                                }
                            }
                        }
                    }
                }
            }
            return mediaList;
        }

        public String getGridPostClickExperience() {
            return this.gridPostClickExperience;
        }

        public Boolean getHasMore() {
            return this.hasMore;
        }

        public Boolean getHasMoreReels() {
            return this.hasMoreReels;
        }

        public String getNextMaxId() {
            return this.nextMaxId;
        }

        public String getRankToken() {
            return this.rankToken;
        }

        public String getReelsMaxId() {
            return this.reelsMaxId;
        }

        public List<SectionsDTO> getSections() {
            return this.sections;
        }

        public void setAutoLoadMoreEnabled(Boolean autoLoadMoreEnabled) {
            this.autoLoadMoreEnabled = autoLoadMoreEnabled;
        }

        public void setAutoplayType(String autoplayType) {
            this.autoplayType = autoplayType;
        }

        public void setGridPostClickExperience(String gridPostClickExperience) {
            this.gridPostClickExperience = gridPostClickExperience;
        }

        public void setHasMore(Boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setHasMoreReels(Boolean hasMoreReels) {
            this.hasMoreReels = hasMoreReels;
        }

        public void setNextMaxId(String nextMaxId) {
            this.nextMaxId = nextMaxId;
        }

        public void setRankToken(String rankToken) {
            this.rankToken = rankToken;
        }

        public void setReelsMaxId(String reelsMaxId) {
            this.reelsMaxId = reelsMaxId;
        }

        public void setSections(List<SectionsDTO> listDTO) {
            this.sections = listDTO;
        }
    }

    /**
     * One grid section. getEdges uses only layoutContent; feedType, layoutType and exploreItemInfo
     * are passed through as parsed.
     */
    public static class SectionsDTO {
        @SerializedName("explore_item_info")
        private ExploreItemInfoDTO exploreItemInfo;
        @SerializedName("feed_type")
        private String feedType;
        @SerializedName("layout_content")
        private LayoutContentDTO layoutContent;
        @SerializedName("layout_type")
        private String layoutType;

        public ExploreItemInfoDTO getExploreItemInfo() {
            return this.exploreItemInfo;
        }

        public String getFeedType() {
            return this.feedType;
        }

        public LayoutContentDTO getLayoutContent() {
            return this.layoutContent;
        }

        public String getLayoutType() {
            return this.layoutType;
        }

        public void setExploreItemInfo(ExploreItemInfoDTO exploreItemInfoDTO) {
            this.exploreItemInfo = exploreItemInfoDTO;
        }

        public void setFeedType(String feedType) {
            this.feedType = feedType;
        }

        public void setLayoutContent(LayoutContentDTO layoutContentDTO) {
            this.layoutContent = layoutContentDTO;
        }

        public void setLayoutType(String layoutType) {
            this.layoutType = layoutType;
        }
    }

    /**
     * Display values for a section. They are boxed, so a missing key reads as null rather than 0
     * or false.
     */
    public static class ExploreItemInfoDTO {
        @SerializedName("aspect_ratio")
        private String aspectRatio;
        @SerializedName("autoplay")
        private Boolean autoplay;
        @SerializedName("num_columns")
        private Long numColumns;
        @SerializedName("total_num_columns")
        private Long totalNumColumns;

        public String getAspectRatio() {
            return this.aspectRatio;
        }

        public Boolean getAutoplay() {
            return this.autoplay;
        }

        public Long getNumColumns() {
            return this.numColumns;
        }

        public Long getTotalNumColumns() {
            return this.totalNumColumns;
        }

        public void setAspectRatio(String aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public void setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
        }

        public void setNumColumns(Long numColumns) {
            this.numColumns = numColumns;
        }

        public void setTotalNumColumns(Long totalNumColumns) {
            this.totalNumColumns = totalNumColumns;
        }
    }

    /**
     * The three possible places for media in a section. Any of them is null when the JSON omits
     * that key, and getEdges checks each one on its own.
     */
    public static class LayoutContentDTO {
        @SerializedName("fill_items")
        private List<MediasDTO> fill_items;
        @SerializedName("medias")
        private List<MediasDTO> medias;
        @SerializedName("two_by_two_item")
        private TwoByTwoItemDTO two_by_two_item;

        public List<MediasDTO> getFill_items() {
            return this.fill_items;
        }

        public List<MediasDTO> getMedias() {
            return this.medias;
        }

        public TwoByTwoItemDTO getTwo_by_two_item() {
            return this.two_by_two_item;
        }

        public void setFill_items(List<MediasDTO> fill_items) {
            this.fill_items = fill_items;
        }

        public void setMedias(List<MediasDTO> medias) {
            this.medias = medias;
        }

        public void setTwo_by_two_item(TwoByTwoItemDTO twoByTwoItemDTO) {
            this.two_by_two_item = twoByTwoItemDTO;
        }
    }

    /**
     * Wrapper around one MediasDTO under the "channel" key. getEdges takes its post before the
     * list entries of the same layout.
     */
    public static class TwoByTwoItemDTO {
        @SerializedName("channel")
        private MediasDTO channel;

        public MediasDTO getChannel() {
            return this.channel;
        }

        public void setChannel(MediasDTO mediasDTO) {
            this.channel = mediasDTO;
        }
    }

    /**
     * Innermost wrapper: the post sits under the "media" key. getEdges drops the wrapper and keeps
     * only this post.
     */
    public static class MediasDTO {
        @SerializedName("media")
        private V2_ItemPostModel media;

        public V2_ItemPostModel getMedia() {
            return this.media;
        }

        public void setMedia(V2_ItemPostModel itemsDTO) {
            this.media = itemsDTO;
        }
    }

    public Boolean getClearClientCache() {
        return this.clearClientCache;
    }

    public InformModuleDTO getInform_module() {
        return this.inform_module;
    }

    public MediaGridDTO getMediaGrid() {
        return this.mediaGrid;
    }

    public String getStatus() {
        return this.status;
    }

    public void setClearClientCache(Boolean clearClientCache) {
        this.clearClientCache = clearClientCache;
    }

    public void setInform_module(InformModuleDTO informModuleDTO) {
        this.inform_module = informModuleDTO;
    }

    public void setMediaGrid(MediaGridDTO mediaGridDTO) {
        this.mediaGrid = mediaGridDTO;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
