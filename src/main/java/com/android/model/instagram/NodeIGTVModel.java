/*
 * Maps one item of a JSON video listing, read through Gson annotations, into a wrapper that holds
 * a NodeBean plus a selection flag. NodeBean carries the media fields and derives display values
 * from them: a link from the shortcode, a title from the first caption edge, a like count from the
 * preview-like object and a millisecond timestamp. The nested beans mirror the JSON nesting of
 * owner, likes and caption edges, and each derived getter walks them with null checks, so partly
 * filled JSON yields defaults rather than exceptions. Equality matches either another wrapper by
 * node id or a DownloadModel by its URL against the derived link.
 */
package com.android.model.instagram;

import com.android.model.DownloadModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NodeIGTVModel {

    /**
     * Stays null when the JSON has no "node" key, so equals and any caller of getNode must handle
     * a null bean.
     */
    @SerializedName("node")
    private NodeBean node;
    private boolean isSelected;

    /**
     * Accepts two kinds of argument: another NodeIGTVModel, compared by node id, or a
     * DownloadModel, compared by URL against this node's derived link; anything else, or a null
     * node on either side, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof NodeIGTVModel) {
            NodeIGTVModel.NodeBean nodeBeanFrom = ((NodeIGTVModel) obj).getNode();

            if (node != null && nodeBeanFrom != null) {
                String id1 = node.getId();
                String id2 = nodeBeanFrom.getId();

                // The id comparison runs only when kotlin.reflect.f.i returns false for both ids;
                // otherwise control falls through to the DownloadModel check, which cannot match a
                // NodeIGTVModel, and ends at false.
                if (!kotlin.reflect.f.i(id1) && !kotlin.reflect.f.i(id2)) {
                    return (id1.equals(id2));
                }
            }
        }

        // Ties a download record to this item through the shortcode-built link, so a changed link
        // format in getLink changes which downloads compare equal.
        if (obj instanceof DownloadModel) {
            NodeIGTVModel.NodeBean nodeBeanFrom = getNode();

            if (nodeBeanFrom != null) {
                String id1 = ((DownloadModel) obj).getUrl();
                String id2 = nodeBeanFrom.getLink();

                // Same guard as the id branch: the URL and link are compared only when
                // kotlin.reflect.f.i returns false for both.
                if (!kotlin.reflect.f.i(id1) && !kotlin.reflect.f.i(id2)) {
                    return (id1.equals(id2));
                }
            }
        }

        return false;
    }

    public NodeIGTVModel.NodeBean getNode() {
        return node;
    }

    public void setNode(NodeIGTVModel.NodeBean node) {
        this.node = node;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Media fields of one item; the String fields start as "" so that keys absent from the JSON
     * leave an empty string rather than null when Gson builds the bean through its no-argument
     * constructor.
     */
    public static class NodeBean {

        @SerializedName("id")
        private String id = "";
        @SerializedName("__typename")
        private String typename = "";
        @SerializedName("shortcode")
        private String shortcode = "";
        @SerializedName("display_url")
        private String displayUrl = "";
        @SerializedName("thumbnail_src")
        private String thumbnailSrc = "";
        @SerializedName("edge_media_preview_like")
        private EdgeMediaPreviewLikeBean edgeMediaPreviewLike;
        @SerializedName("is_video")
        private boolean isVideo;
        @SerializedName("comments_disabled")
        private boolean commentsDisabled;
        /**
         * Held in seconds; getPublishTimestamp scales it to milliseconds, while
         * getTakenAtTimestamp returns the raw value.
         */
        @SerializedName("taken_at_timestamp")
        private long takenAtTimestamp;
        @SerializedName("edge_media_to_caption")
        private EdgeMediaToCaptionBean edgeMediaToCaption;
        @SerializedName("owner")
        private OwnerBean owner;
        @SerializedName("is_published")
        private boolean isPublished;
        @SerializedName("product_type")
        private String productType = "";
        @SerializedName("video_duration")
        private double videoDuration;
        @SerializedName("video_view_count")
        private long videoViewCount;
        @SerializedName("title")
        private String title = "";

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public EdgeMediaPreviewLikeBean getEdgeMediaPreviewLike() {
            return edgeMediaPreviewLike;
        }

        public void setEdgeMediaPreviewLike(EdgeMediaPreviewLikeBean edgeMediaPreviewLike) {
            this.edgeMediaPreviewLike = edgeMediaPreviewLike;
        }

        public EdgeMediaToCaptionBean getEdgeMediaToCaption() {
            return edgeMediaToCaption;
        }

        public void setEdgeMediaToCaption(EdgeMediaToCaptionBean edgeMediaToCaption) {
            this.edgeMediaToCaption = edgeMediaToCaption;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Built only from the shortcode, with a fixed prefix and a trailing slash; an empty
         * shortcode still yields the prefix and slash, and this string is what equals compares
         * with a DownloadModel URL.
         */
        public String getLink() {
            return "https://www.instagram.com/tv/" + getShortcode() + "/";
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        /**
         * Same value as getDisplayUrl, exposed under a second name for callers that ask for a
         * photo URL.
         */
        public String getPhotoUrl() {
            return getDisplayUrl();
        }

        /**
         * Returns 0 when the JSON has no like-preview object, so callers never see a null count.
         */
        public long getPostFavCount() {
            long favouriteCount = 0;

            EdgeMediaPreviewLikeBean edgeMediaPreviewLike = this.edgeMediaPreviewLike;

            if (edgeMediaPreviewLike != null) {
                favouriteCount = edgeMediaPreviewLike.getCount();
            }

            return favouriteCount;
        }

        /**
         * Takes the text of the first caption edge only; a missing caption object, a null or empty
         * edge list, or a null first edge or node all leave the result as "".
         */
        public String getPostTitle() {
            String title = "";
            EdgeMediaToCaptionBean edgeMediaToCaptionBean = this.edgeMediaToCaption;

            if (edgeMediaToCaptionBean != null) {
                List<EdgeMediaToCaptionBean.EdgesBean> e = edgeMediaToCaptionBean.getEdges();

                if (e != null && e.size() > 0) {
                    EdgeMediaToCaptionBean.EdgesBean origin = e.get(0);

                    if (origin != null) {
                        EdgeMediaToCaptionBean.EdgesBean.NodeBean nodeBean = origin.getNode();

                        if (nodeBean != null) {
                            title = nodeBean.getText();
                        }
                    }
                }
            }

            return title;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        /**
         * Converts seconds to milliseconds, e.g. a taken-at value of 1500 gives 1500000.
         */
        public long getPublishTimestamp() {
            return takenAtTimestamp * 1000L;
        }

        public String getShortcode() {
            return shortcode;
        }

        public void setShortcode(String shortcode) {
            this.shortcode = shortcode;
        }

        public long getTakenAtTimestamp() {
            return takenAtTimestamp;
        }

        public void setTakenAtTimestamp(long takenAtTimestamp) {
            this.takenAtTimestamp = takenAtTimestamp;
        }

        /**
         * Falls back to displayUrl when kotlin.reflect.f.i returns true for thumbnailSrc, so items
         * without a separate thumbnail reuse the full display image.
         */
        public String getThumbnailSrc() {
            if (kotlin.reflect.f.i(thumbnailSrc))
                return displayUrl;
            else
                return thumbnailSrc;
        }

        public void setThumbnailSrc(String thumbnailSrc) {
            this.thumbnailSrc = thumbnailSrc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public double getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(double videoDuration) {
            this.videoDuration = videoDuration;
        }

        public long getVideoViewCount() {
            return videoViewCount;
        }

        public void setVideoViewCount(long videoViewCount) {
            this.videoViewCount = videoViewCount;
        }

        public boolean isCommentsDisabled() {
            return commentsDisabled;
        }

        public void setCommentsDisabled(boolean commentsDisabled) {
            this.commentsDisabled = commentsDisabled;
        }

        public boolean isIsPublished() {
            return isPublished;
        }

        public void setIsPublished(boolean isPublished) {
            this.isPublished = isPublished;
        }

        public boolean isIsVideo() {
            return isVideo;
        }

        public void setIsVideo(boolean isVideo) {
            this.isVideo = isVideo;
        }
    }

    /**
     * Owner reference holding only the id; the id defaults to "" when the key is absent.
     */
    public static class OwnerBean {
        @SerializedName("id")
        private String id = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Like-preview object; count stays 0 when the "count" key is missing.
     */
    public static class EdgeMediaPreviewLikeBean {
        @SerializedName("count")
        private long count;

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }
    }

    /**
     * Caption container; edges stays null when the key is missing, which getPostTitle checks
     * before indexing.
     */
    public static class EdgeMediaToCaptionBean {
        @SerializedName("edges")
        private List<EdgesBean> edges;

        public List<EdgesBean> getEdges() {
            return edges;
        }

        public void setEdges(List<EdgesBean> edges) {
            this.edges = edges;
        }

        /**
         * One caption edge wrapping a node; getPostTitle reads only the first of these.
         */
        public static class EdgesBean {
            @SerializedName("node")
            private EdgesBean.NodeBean node;

            public EdgesBean.NodeBean getNode() {
                return node;
            }

            public void setNode(EdgesBean.NodeBean node) {
                this.node = node;
            }

            /**
             * Caption node whose text defaults to "" when the JSON has no "text" key.
             */
            public static class NodeBean {
                @SerializedName("text")
                private String text = "";

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
