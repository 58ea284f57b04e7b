/*
 * Gson model for the saved-media page found at data.user.edge_saved_media, with NodePostModel
 * edges plus page_info for paging. Unlike the other page models, the nested classes are declared
 * side by side at the top level rather than inside one another, though the JSON path they map is
 * the same kind of chain. Object fields are null when their keys are absent; status and end_cursor
 * default to "", count to 0 and has_next_page to false.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedModel {

    @SerializedName("data")
    private DataBean data;
    @SerializedName("status")
    private String status = "";

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {
        @SerializedName("user")
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * Own page-info type for saved media; it is a separate class from the page-info types in the
     * other page models.
     */
    public static class PageInfoBean {
        @SerializedName("has_next_page")
        private boolean hasNextPage;
        @SerializedName("end_cursor")
        private String endCursor = "";

        public String getEndCursor() {
            return endCursor;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setEndCursor(String endCursor) {
            this.endCursor = endCursor;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }

    public static class EdgeSavedMediaBean {
        @SerializedName("count")
        private long count;
        @SerializedName("page_info")
        private PageInfoBean pageInfo;
        @SerializedName("edges")
        private List<NodePostModel> edges;

        public long getCount() {
            return count;
        }

        public List<NodePostModel> getEdges() {
            return edges;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void setEdges(List<NodePostModel> edges) {
            this.edges = edges;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }
    }

    public static class UserBean {
        /**
         * Null when the user object has no "edge_saved_media" key.
         */
        @SerializedName("edge_saved_media")
        private EdgeSavedMediaBean edgeSavedMedia;

        public EdgeSavedMediaBean getEdgeSavedMedia() {
            return edgeSavedMedia;
        }

        public void setEdgeSavedMedia(EdgeSavedMediaBean edgeSavedMedia) {
            this.edgeSavedMedia = edgeSavedMedia;
        }
    }
}
