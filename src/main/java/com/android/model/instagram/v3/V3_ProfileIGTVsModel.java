/*
 * Holds the parsed JSON of a response whose data key is a clips user connection: edges wrap nodes,
 * each node wraps a V2_ItemPostModel under media, and page info carries the end cursor and the
 * next and previous page flags. Gson fills fields from their @SerializedName keys, and absent keys
 * stay null. XdtApiV1ClipsUserConnectionV2.getEdges is the only method with logic: it unwraps
 * edge, node and media into one flat list and marks each item as a reel, which the posts and
 * tagged models' getters do not do to the same item type.
 */
package com.android.model.instagram.v3;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class V3_ProfileIGTVsModel {
    
    @SerializedName("data")
    private DataDTO data;
    
    @SerializedName("extensions")
    private ExtensionsDTO extensions;
    
    @SerializedName("status")
    private String status;
    
    public DataDTO getData(){
        return data;
    }
    
    public ExtensionsDTO getExtensions(){
        return extensions;
    }
    
    public String getStatus(){
        return status;
    }
    
    public void setData(DataDTO data){
        this.data = data;
    }
    
    public void setExtensions(ExtensionsDTO extensions){
        this.extensions = extensions;
    }
    
    public void setStatus(String status){
        this.status = status;
    }
    public static class DataDTO {
        
        /**
         * The Java name drops the xdt prefix of the JSON key, but the annotation still binds it to
         * the full clips connection key.
         */
        @SerializedName("xdt_api__v1__clips__user__connection_v2")
        private XdtApiV1ClipsUserConnectionV2 apiV1ClipsUserConnectionV2;
        
        public XdtApiV1ClipsUserConnectionV2 getApiV1ClipsUserConnectionV2(){
            return apiV1ClipsUserConnectionV2;
        }
        
        public void setApiV1ClipsUserConnectionV2(XdtApiV1ClipsUserConnectionV2 apiV1ClipsUserConnectionV2){
            this.apiV1ClipsUserConnectionV2 = apiV1ClipsUserConnectionV2;
        }
    }
    
    public static class ExtensionsDTO {
        
        @SerializedName("is_final")
        private Boolean isFinal;
        
        public Boolean getIsFinal(){
            return isFinal;
        }
        
        public void setIsFinal(Boolean isFinal){
            this.isFinal = isFinal;
        }
    }
    
    /**
     * Unlike the highlights page info, endCursor has no default and is null when the response
     * omits it.
     */
    public static class PageInfoDTO {
        
        @SerializedName("end_cursor")
        private String endCursor;
        
        @SerializedName("has_next_page")
        private Boolean hasNextPage;
        
        @SerializedName("has_previous_page")
        private Boolean hasPreviousPage;
        
        public String getEndCursor(){
            return endCursor;
        }
        
        public Boolean getHasNextPage(){
            return hasNextPage;
        }
        
        public Boolean getHasPreviousPage(){
            return hasPreviousPage;
        }
        
        public void setEndCursor(String endCursor){
            this.endCursor = endCursor;
        }
        
        public void setHasNextPage(Boolean hasNextPage){
            this.hasNextPage = hasNextPage;
        }
        
        public void setHasPreviousPage(Boolean hasPreviousPage){
            this.hasPreviousPage = hasPreviousPage;
        }
    }
    
    /**
     * Here the post sits one level down under media, whereas in the posts and tagged models the
     * edge's node is the post itself.
     */
    public static class NodeDTO {
        
        @SerializedName("media")
        private V2_ItemPostModel media;
        
        @SerializedName("__typename")
        private String typename;
        
        public V2_ItemPostModel getMedia(){
            return media;
        }
        
        public String getTypename(){
            return typename;
        }
        
        public void setMedia(V2_ItemPostModel media){
            this.media = media;
        }
        
        public void setTypename(String typename){
            this.typename = typename;
        }
    }
    
    public static class EdgesDTO {
        
        @SerializedName("cursor")
        private String cursor;
        
        @SerializedName("node")
        private NodeDTO node;
        
        public String getCursor(){
            return cursor;
        }
        
        public NodeDTO getNode(){
            return node;
        }
        
        public void setCursor(String cursor){
            this.cursor = cursor;
        }
        
        public void setNode(NodeDTO node){
            this.node = node;
        }
    }
    
    public static class XdtApiV1ClipsUserConnectionV2 {
        
        @SerializedName("edges")
        private List<EdgesDTO> edges;
        
        @SerializedName("page_info")
        private PageInfoDTO pageInfo;
        
        /**
         * Builds a new list on each call and skips any edge whose node or media is null, keeping
         * response order; e.g. three edges where the second has no media give a list of two items,
         * both flagged as reels.
         */
        public List<V2_ItemPostModel> getEdges(){
            List<V2_ItemPostModel> list = new ArrayList<>();
            if (edges != null) {
                if (edges.size() > 0) {
                    for (EdgesDTO edge : edges) {
                        if (edge.getNode() != null) {
                            if (edge.getNode().getMedia() != null) {
                                V2_ItemPostModel media = edge.getNode().getMedia();
                                // The flag is set on the very object this node holds, not a copy,
                                // so after the first call the parsed model itself carries the reel
                                // flag too.
                                media.setReel(true);
                                list.add(media);
                            }
                        }
                    }
                }
            }
            return list;
        }
        
        public PageInfoDTO getPageInfo(){
            return pageInfo;
        }
        
        public void setEdges(List<EdgesDTO> edges){
            this.edges = edges;
        }
        
        public void setPageInfo(PageInfoDTO pageInfo){
            this.pageInfo = pageInfo;
        }
    }
}
