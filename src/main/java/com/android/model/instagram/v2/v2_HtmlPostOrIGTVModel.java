/*
 * Gson model for post or IGTV data taken from an Instagram HTML page, where the same media node
 * can arrive under either of two JSON branches. The context branch carries the node plus display
 * flags such as the comment count and IGTV markers, while the gql_data branch carries only the
 * shortcode_media node. getModel hides this split: it looks in context first and falls back to
 * gql_data, so callers read one NodePostModel.NodeBean whichever branch the page supplied.
 */
package com.android.model.instagram.v2;

import com.android.model.instagram.NodePostModel;
import com.google.gson.annotations.SerializedName;

/**
 * IG html
 *
 * v2_HtmlPostOrIGTVModel
 *
 */
public class v2_HtmlPostOrIGTVModel {
    @SerializedName("context")
    private ContextDTO context;
    @SerializedName("gql_data")
    private GqlDataDTO gqlData;

    /**
     * Holds the media node together with flags about how the page shows it; any key absent from
     * the JSON leaves its field null, so the boxed getters can return null.
     */
    public static class ContextDTO {
        @SerializedName("collapsed")
        private Boolean collapsed;
        @SerializedName("comments_count")
        private Integer commentsCount;
        @SerializedName("is_igtv")
        private Boolean isIgtv;
        @SerializedName("media")
        private NodePostModel.NodeBean media;
        @SerializedName("show_igtv_ctas")
        private Boolean showIgtvCtas;

        public Boolean getCollapsed() {
            return this.collapsed;
        }

        public Integer getCommentsCount() {
            return this.commentsCount;
        }

        public Boolean getIsIgtv() {
            return this.isIgtv;
        }

        public NodePostModel.NodeBean getMedia() {
            return this.media;
        }

        public Boolean getShowIgtvCtas() {
            return this.showIgtvCtas;
        }

        public void setCollapsed(Boolean collapsed) {
            this.collapsed = collapsed;
        }

        public void setCommentsCount(Integer commentsCount) {
            this.commentsCount = commentsCount;
        }

        public void setIsIgtv(Boolean isIgtv) {
            this.isIgtv = isIgtv;
        }

        public void setMedia(NodePostModel.NodeBean media) {
            this.media = media;
        }

        public void setShowIgtvCtas(Boolean showIgtvCtas) {
            this.showIgtvCtas = showIgtvCtas;
        }
    }

    /**
     * Alternative wrapper whose only content is the media node under the shortcode_media key.
     */
    public static class GqlDataDTO {
        @SerializedName("shortcode_media")
        private NodePostModel.NodeBean shortcodeMedia;

        public NodePostModel.NodeBean getShortcodeMedia() {
            return this.shortcodeMedia;
        }

        public void setShortcodeMedia(NodePostModel.NodeBean shortcodeMedia) {
            this.shortcodeMedia = shortcodeMedia;
        }
    }

    public ContextDTO getContext() {
        return this.context;
    }

    public GqlDataDTO getGqlData() {
        return this.gqlData;
    }

    public NodePostModel.NodeBean getModel() {
        // A non-null context.media wins even when gql_data also holds a node; with both present,
        // the context node is returned and shortcode_media is ignored.
        ContextDTO contextDTO = this.context;
        if (contextDTO != null) {
            NodePostModel.NodeBean media = contextDTO.getMedia();
            if (media != null) {
                return media;
            }
        }
        GqlDataDTO gqlDataDTO = this.gqlData;
        if (gqlDataDTO != null) {
            NodePostModel.NodeBean shortcodeMedia = gqlDataDTO.getShortcodeMedia();
            if (shortcodeMedia != null) {
                return shortcodeMedia;
            }
        }
        // Reached when both branches are missing or hold no node, so callers must handle a null
        // result.
        return null;
    }

    public void setContext(ContextDTO context) {
        this.context = context;
    }

    public void setGqlData(GqlDataDTO gqlData) {
        this.gqlData = gqlData;
    }
}
