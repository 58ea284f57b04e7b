/*
 * Holds the parsed JSON of a response listing posts a user is tagged in: data leads to a user tags
 * feed connection with edges, each holding a cursor and a post parsed directly into
 * V2_ItemPostModel, plus page info for paging. Gson fills fields by their @SerializedName keys,
 * and absent keys stay null. XdtApiV1UsertagsUserIdFeedConnection.getEdges flattens the edges into
 * a post list in the same way as the timeline model, skipping empty nodes and leaving the posts
 * unflagged.
 */
package com.android.model.instagram.v3;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class V3_ProfileTaggedModel {
    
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
         * Bound to the user tags feed connection key; when the response lacks it this field is
         * null and getEdges cannot be reached.
         */
        @SerializedName("xdt_api__v1__usertags__user_id__feed_connection")
        private XdtApiV1UsertagsUserIdFeedConnection xdtApiV1UsertagsUserIdFeedConnection;
        
        public XdtApiV1UsertagsUserIdFeedConnection getXdtApiV1UsertagsUserIdFeedConnection(){
            return xdtApiV1UsertagsUserIdFeedConnection;
        }
        
        public void setXdtApiV1UsertagsUserIdFeedConnection(XdtApiV1UsertagsUserIdFeedConnection xdtApiV1UsertagsUserIdFeedConnection){
            this.xdtApiV1UsertagsUserIdFeedConnection = xdtApiV1UsertagsUserIdFeedConnection;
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
    
    public static class PageInfoDTO {
        
        /**
         * No default, so this is null when the response omits end_cursor, unlike the highlights
         * page info.
         */
        @SerializedName("end_cursor")
        private String endCursor;
        
        /**
         * Boxed Boolean, null when missing; unboxing it unchecked throws NullPointerException.
         */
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
    
    public static class EdgesDTO {
        
        @SerializedName("cursor")
        private String cursor;
        
        /**
         * The node is the tagged post itself, parsed into the shared V2_ItemPostModel, with no
         * wrapper to unwrap.
         */
        @SerializedName("node")
        private V2_ItemPostModel node;
        
        public String getCursor(){
            return cursor;
        }
        
        public V2_ItemPostModel getNode(){
            return node;
        }
        
        public void setCursor(String cursor){
            this.cursor = cursor;
        }
        
        public void setNode(V2_ItemPostModel node){
            this.node = node;
        }
    }
    
    public static class XdtApiV1UsertagsUserIdFeedConnection {
        
        @SerializedName("edges")
        private List<EdgesDTO> edges;
        
        @SerializedName("page_info")
        private PageInfoDTO pageInfo;
        
        /**
         * Returns a fresh list on every call, empty rather than null when edges is null or empty;
         * nodes that are null are dropped and order is kept, e.g. two edges with one missing node
         * give one post.
         */
        public List<V2_ItemPostModel> getEdges(){
            List<V2_ItemPostModel> list = new ArrayList<>();
            if (edges != null) {
                if (edges.size() > 0) {
                    for (EdgesDTO edge : edges) {
                        if (edge.getNode() != null) {
                            // The post is added without being marked as a reel, unlike the clips
                            // model, so its reel state is left as parsed.
                            list.add(edge.getNode());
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
