/*
 * Gson model for one page of the Instagram home timeline in its v3 GraphQL shape: data wraps a
 * timeline connection whose edges each hold a node with an organic media item, an ad with its own
 * list of items, or both. XdtApiV1FeedTimelineConnectionDTO.getEdges flattens those nodes into one
 * list of V2_ItemPostModel. Its PageInfoDTO carries the end cursor and the has_next_page flag,
 * which tell where a following page would start. The response-level status and extensions.is_final
 * sit beside data, while cookieModel and feedStoryTagModel are extra values kept on the same
 * object through setters, with no @SerializedName key.
 */
package com.android.model.instagram.v3;

import com.android.model.PublicCookieModel;
import com.android.model.instagram.v2.V2_FeedStoryTagModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * IG public homepage v3
 *
 * v3_FeedModel
 *
 */
public class V3_FeedModel {
    private PublicCookieModel cookieModel;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("extensions")
    private ExtensionsDTO extensions;
    private V2_FeedStoryTagModel feedStoryTagModel;
    @SerializedName("status")
    private String status;

    /**
     * Ad payload of a timeline edge. getEdges reads only its items list and copies every entry
     * into the flattened result, so the ad's ids, title, position and tracking token reach callers
     * only through NodeDTO.getAd.
     */
    public static class ADDTO {
        @SerializedName("ad_id")
        private String adId;
        @SerializedName("ad_title")
        private String adTitle;
        @SerializedName("brs_threshold")
        private Long brsThreshold;
        @SerializedName("direct_share")
        private Boolean directShare;
        @SerializedName("global_position")
        private Long globalPosition;
        /**
         * An ad may carry several items; a null or empty list contributes nothing to getEdges.
         */
        @SerializedName("items")
        private List<V2_ItemPostModel> items;
        @SerializedName("label")
        private String label;
        @SerializedName("media_id")
        private String mediaId;
        @SerializedName("media_type")
        private Long mediaType;
        @SerializedName("primary_media_id")
        private String primaryMediaId;
        @SerializedName("tracking_token")
        private String trackingToken;

        public String getAdId() {
            return this.adId;
        }

        public String getAdTitle() {
            return this.adTitle;
        }

        public Long getBrsThreshold() {
            return this.brsThreshold;
        }

        public Boolean getDirectShare() {
            return this.directShare;
        }

        public Long getGlobalPosition() {
            return this.globalPosition;
        }

        public List<V2_ItemPostModel> getItems() {
            return this.items;
        }

        public String getLabel() {
            return this.label;
        }

        public String getMediaId() {
            return this.mediaId;
        }

        public Long getMediaType() {
            return this.mediaType;
        }

        public String getPrimaryMediaId() {
            return this.primaryMediaId;
        }

        public String getTrackingToken() {
            return this.trackingToken;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public void setBrsThreshold(Long brsThreshold) {
            this.brsThreshold = brsThreshold;
        }

        public void setDirectShare(Boolean directShare) {
            this.directShare = directShare;
        }

        public void setGlobalPosition(Long globalPosition) {
            this.globalPosition = globalPosition;
        }

        public void setItems(List<V2_ItemPostModel> items) {
            this.items = items;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public void setMediaType(Long mediaType) {
            this.mediaType = mediaType;
        }

        public void setPrimaryMediaId(String primaryMediaId) {
            this.primaryMediaId = primaryMediaId;
        }

        public void setTrackingToken(String trackingToken) {
            this.trackingToken = trackingToken;
        }
    }

    public static class DataDTO {
        @SerializedName("xdt_api__v1__feed__timeline__connection")
        private XdtApiV1FeedTimelineConnectionDTO xdtApiV1FeedTimelineConnection;

        public XdtApiV1FeedTimelineConnectionDTO getXdtApiV1FeedTimelineConnection() {
            return this.xdtApiV1FeedTimelineConnection;
        }

        public void setXdtApiV1FeedTimelineConnection(XdtApiV1FeedTimelineConnectionDTO xdtApiV1FeedTimelineConnection) {
            this.xdtApiV1FeedTimelineConnection = xdtApiV1FeedTimelineConnection;
        }
    }

    /**
     * One timeline entry; getEdges keeps only what its node holds and drops the cursor.
     */
    public static class EdgesDTO {
        @SerializedName("cursor")
        private String cursor;
        @SerializedName("node")
        private NodeDTO node;

        public String getCursor() {
            return this.cursor;
        }

        public NodeDTO getNode() {
            return this.node;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public void setNode(NodeDTO node) {
            this.node = node;
        }
    }

    /**
     * Taken from the response extensions; it stays null when the is_final key is absent.
     */
    public static class ExtensionsDTO {
        @SerializedName("is_final")
        private Boolean isFinal;

        public Boolean getIsFinal() {
            return this.isFinal;
        }

        public void setIsFinal(Boolean isFinal) {
            this.isFinal = isFinal;
        }
    }

    /**
     * ad and media are independent: getEdges checks each one separately, so a node with both
     * contributes its media first and then the ad items, and typename is not consulted there.
     */
    public static class NodeDTO {
        @SerializedName("ad")
        private ADDTO ad;
        @SerializedName("media")
        private V2_ItemPostModel media;
        @SerializedName("__typename")
        private String typename;

        public ADDTO getAd() {
            return this.ad;
        }

        public V2_ItemPostModel getMedia() {
            return this.media;
        }

        public String getTypename() {
            return this.typename;
        }

        public void setAd(ADDTO ad) {
            this.ad = ad;
        }

        public void setMedia(V2_ItemPostModel medias) {
            this.media = medias;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }

    /**
     * Paging state of the connection: endCursor and hasNextPage tell whether another page follows
     * and where it starts. Any absent key leaves its field null, so unboxing hasNextPage without a
     * check throws NullPointerException.
     */
    public static class PageInfoDTO {
        @SerializedName("end_cursor")
        private String endCursor;
        @SerializedName("has_next_page")
        private Boolean hasNextPage;
        @SerializedName("has_previous_page")
        private Boolean hasPreviousPage;

        public String getEndCursor() {
            return this.endCursor;
        }

        public Boolean getHasNextPage() {
            return this.hasNextPage;
        }

        public Boolean getHasPreviousPage() {
            return this.hasPreviousPage;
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
    }

    /**
     * Connection holding the raw edges and page_info. Unlike the other getters, getEdges does not
     * return the stored list; it builds a new list of items from it.
     */
    public static class XdtApiV1FeedTimelineConnectionDTO {
        @SerializedName("edges")
        private List<EdgesDTO> edges;
        @SerializedName("page_info")
        private PageInfoDTO pageInfo;

        /**
         * Collects the media of every edge plus the items of every ad edge.
         */
        public List<V2_ItemPostModel> getEdges() {
            // The edges field must be set, since iterating a null list throws
            // NullPointerException; an empty edges list yields an empty result.
            List<EdgesDTO> list = this.edges;
            // A fresh list is built on every call, so adding to or removing from the result leaves
            // the stored edges untouched, though the items themselves are the same objects.
            ArrayList arrayList = new ArrayList();
            for (EdgesDTO edgesDTO : list) {
                // Null nodes are skipped. A node's media is added before that node's ad items, and
                // the result keeps edge order.
                NodeDTO node = edgesDTO.getNode();
                if (node != null) {
                    V2_ItemPostModel media = node.getMedia();
                    if (media != null) {
                        arrayList.add(media);
                    }
                }
                NodeDTO adNode = edgesDTO.getNode();
                if (adNode != null) {
                    ADDTO ad = adNode.getAd();
                    if (ad != null) {
                        List<V2_ItemPostModel> items = ad.getItems();
                        // Example: edges e1 with media m1, e2 with ad items i1 and i2, and e3 with
                        // media m3 plus ad item i4 produce m1, i1, i2, m3, i4.
                        if (items != null && items.size() > 0) {
                            arrayList.addAll(items);
                        }
                    }
                }
            }
            return arrayList;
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

    public PublicCookieModel getCookieModel() {
        return this.cookieModel;
    }

    public DataDTO getData() {
        return this.data;
    }

    public ExtensionsDTO getExtensions() {
        return this.extensions;
    }

    public V2_FeedStoryTagModel getFeedStoryTagModel() {
        return this.feedStoryTagModel;
    }

    public String getStatus() {
        return this.status;
    }

    public void setCookieModel(PublicCookieModel publicCookieModel) {
        this.cookieModel = publicCookieModel;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setExtensions(ExtensionsDTO extensions) {
        this.extensions = extensions;
    }

    public void setFeedStoryTagModel(V2_FeedStoryTagModel feedStoryTagModel) {
        this.feedStoryTagModel = feedStoryTagModel;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
