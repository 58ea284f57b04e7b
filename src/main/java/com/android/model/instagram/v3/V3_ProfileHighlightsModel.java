/*
 * Holds the parsed JSON of a profile highlights response: the top level splits into data,
 * extensions and status, data leads to a highlights connection, and that connection holds edges
 * whose nodes carry an id, title, type name, owning user and cover media. Gson fills each field
 * from its @SerializedName key, so a key absent from the response leaves its field null.
 * HighlightsDTO.getEdges flattens the edges into a plain list of nodes, and NodeDTO.getCoverUrl
 * walks the cover media down to the cropped image URL, so callers do not repeat those null checks.
 */
package com.android.model.instagram.v3;

import com.android.model.instagram.UserInfoModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.f;

public class V3_ProfileHighlightsModel {
    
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
        
        @SerializedName("highlights")
        private HighlightsDTO highlights;
        
        public HighlightsDTO getHighlights(){
            return highlights;
        }
        
        public void setHighlights(HighlightsDTO highlights){
            this.highlights = highlights;
        }
    }
    
    public static class ExtensionsDTO {
        
        /**
         * Boxed Boolean, so it is null when the response has no is_final key; unboxing it or
         * comparing it with == true in that case throws NullPointerException.
         */
        @SerializedName("is_final")
        private Boolean isFinal;
        
        public Boolean getIsFinal(){
            return isFinal;
        }
        
        public void setIsFinal(Boolean isFinal){
            this.isFinal = isFinal;
        }
    }
    
    public static class CroppedImageVersionDTO {
        
        @SerializedName("url")
        private String url;
        
        public String getUrl(){
            return url;
        }
        
        public void setUrl(String url){
            this.url = url;
        }
    }
    
    public static class CoverMediaDTO {
        
        @SerializedName("cropped_image_version")
        private CroppedImageVersionDTO croppedImageVersion;
        
        public CroppedImageVersionDTO getCroppedImageVersion(){
            return croppedImageVersion;
        }
        
        public void setCroppedImageVersion(CroppedImageVersionDTO croppedImageVersion){
            this.croppedImageVersion = croppedImageVersion;
        }
    }
    
    /**
     * One highlight entry as found under an edge's node key; the user reuses the shared
     * UserInfoModel shape rather than a type of its own.
     */
    public static class NodeDTO {
        
        @SerializedName("cover_media")
        private CoverMediaDTO coverMedia;
        
        @SerializedName("id")
        private String id;
        
        @SerializedName("title")
        private String title;
        
        /**
         * Stored exactly as the response gives it; nothing in this file reads or checks it.
         */
        @SerializedName("__typename")
        private String typename;
        
        @SerializedName("user")
        private UserInfoModel user;
        
        public CoverMediaDTO getCoverMedia(){
            return coverMedia;
        }
        
        /**
         * Walks coverMedia and then its cropped image version; if either level is null the result
         * is an empty string instead of a null dereference, e.g. a node with cover_media present
         * but no cropped_image_version yields "".
         */
        public String getCoverUrl(){
            if (coverMedia != null && coverMedia.getCroppedImageVersion() != null) {
                String url = coverMedia.getCroppedImageVersion().getUrl();
                // The URL is handed back only when f.i(url) is false; otherwise the caller gets an
                // empty string, the same value as for missing cover media.
                if (!f.i(url)) {
                    return url;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
        
        public String getId(){
            return id;
        }
        
        public String getTitle(){
            return title;
        }
        
        public String getTypename(){
            return typename;
        }
        
        public UserInfoModel getUser(){
            return user;
        }
        
        public void setCoverMedia(CoverMediaDTO coverMedia){
            this.coverMedia = coverMedia;
        }
        
        public void setId(String id){
            this.id = id;
        }
        
        public void setTitle(String title){
            this.title = title;
        }
        
        public void setTypename(String typename){
            this.typename = typename;
        }
        
        public void setUser(UserInfoModel user){
            this.user = user;
        }
    }
    
    /**
     * The per-edge cursor is kept only here; HighlightsDTO.getEdges returns nodes alone, so a
     * caller needing cursors must read the EdgesDTO objects directly.
     */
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
    
    public static class PageInfoDTO {
        
        /**
         * Starts as an empty string rather than null, unlike the end cursors in the other
         * connection models, so a response without end_cursor can leave it empty instead of null.
         */
        @SerializedName("end_cursor")
        private String end_cursor = "";
        
        /**
         * Boxed like isFinal: null when the key is missing, so unboxing it needs a null check
         * first.
         */
        @SerializedName("has_next_page")
        private Boolean hasNextPage;
        
        @SerializedName("has_previous_page")
        private Boolean hasPreviousPage;
        
        public String getEnd_cursor(){
            return end_cursor;
        }
        
        public Boolean getHasNextPage(){
            return hasNextPage;
        }
        
        public Boolean getHasPreviousPage(){
            return hasPreviousPage;
        }
        
        public void setEnd_cursor(String end_cursor){
            this.end_cursor = end_cursor;
        }
        
        public void setHasNextPage(Boolean hasNextPage){
            this.hasNextPage = hasNextPage;
        }
        
        public void setHasPreviousPage(Boolean hasPreviousPage){
            this.hasPreviousPage = hasPreviousPage;
        }
    }
    
    public static class HighlightsDTO {
        
        @SerializedName("edges")
        private List<EdgesDTO> edges;
        
        @SerializedName("page_info")
        private PageInfoDTO pageInfo;
        
        /**
         * Despite its name this returns nodes, not edges: it builds a new list on each call,
         * returns an empty list when edges is null or empty, keeps the response order and skips
         * edges whose node is null, e.g. edges [A, (no node), B] give [A, B].
         */
        public List<NodeDTO> getEdges(){
            List<NodeDTO> listHightLights = new ArrayList<>();
            if (edges != null) {
                if (edges.size() > 0) {
                    for (EdgesDTO edge : edges) {
                        if (edge.getNode() != null) {
                            NodeDTO node = edge.getNode();
                            listHightLights.add(node);
                        }
                    }
                }
            }
            return listHightLights;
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
