/*
 * Holds the parsed JSON of a user timeline feed response: data leads to a feed connection whose
 * edges each hold a cursor and a post parsed straight into V2_ItemPostModel, beside a page info
 * block with the end cursor and paging flags. Gson fills every field from its @SerializedName key,
 * so keys missing from the response leave fields null. XdtApiV1FeedTimelineConnectionDTO.getEdges
 * turns the edges into a flat post list; unlike the clips model it leaves the posts unmarked.
 */
package com.android.model.instagram.v3;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class V3_ProfilePostsModel {
    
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
         * Bound to the user timeline feed connection key; a response without it leaves this null,
         * so callers must check it before reaching edges.
         */
        @SerializedName("xdt_api__v1__feed__user_timeline_graphql_connection")
        private XdtApiV1FeedTimelineConnectionDTO xdtApiV1FeedTimelineConnection;
        
        public XdtApiV1FeedTimelineConnectionDTO getXdtApiV1FeedTimelineConnection(){
            return xdtApiV1FeedTimelineConnection;
        }
        
        public void setXdtApiV1FeedTimelineConnection(XdtApiV1FeedTimelineConnectionDTO xdtApiV1FeedTimelineConnection){
            this.xdtApiV1FeedTimelineConnection = xdtApiV1FeedTimelineConnection;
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
         * Null when the response omits end_cursor, since there is no default value here.
         */
        @SerializedName("end_cursor")
        private String endCursor;
        
        /**
         * Boxed Boolean, null when the key is absent, so a caller unboxing it without a check gets
         * NullPointerException.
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
         * The edge's node is the post itself with no media wrapper, which lets getEdges add it
         * without unwrapping.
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
    
    public static class XdtApiV1FeedTimelineConnectionDTO {
        
        @SerializedName("edges")
        private List<EdgesDTO> edges;
        
        @SerializedName("page_info")
        private PageInfoDTO pageInfo;
        
        /**
         * Builds a new list on each call: a null or empty edges list yields an empty list, not
         * null, and edges with a null node are skipped in order, e.g. [P1, (no node), P2] gives
         * [P1, P2].
         */
        public List<V2_ItemPostModel> getEdges(){
            
            List<V2_ItemPostModel> list = new ArrayList<>();
            if (edges != null) {
                if (edges.size() > 0) {
                    for (EdgesDTO edge : edges) {
                        if (edge.getNode() != null) {
                            // Adds the parsed object as is; no reel flag is set here, so these
                            // posts keep whatever state the JSON gave them.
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
