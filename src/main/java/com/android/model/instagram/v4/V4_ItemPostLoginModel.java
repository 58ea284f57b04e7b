/*
 * Gson-mapped holder for one page of a paged post list: the edges list carries the items, each a
 * v4_ItemPostModel with a cursor and a node, and PageInfoDTO carries end_cursor and the next and
 * previous page flags.
 */
package com.android.model.instagram.v4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V4_ItemPostLoginModel {
    /**
     * Stays null when the JSON has no edges key, because Gson sets fields directly and only for
     * keys that are present, so callers must check for null before iterating.
     */
    @SerializedName("edges")
    private List<v4_ItemPostModel> edges;
    @SerializedName("page_info")
    private PageInfoDTO pageInfo;

    public List<v4_ItemPostModel> getEdges() {
        return this.edges;
    }

    public PageInfoDTO getPageInfo() {
        return this.pageInfo;
    }

    public void setEdges(List<v4_ItemPostModel> list) {
        this.edges = list;
    }

    public void setPageInfo(PageInfoDTO pageInfoDTO) {
        this.pageInfo = pageInfoDTO;
    }

    public static class PageInfoDTO {
        @SerializedName("end_cursor")
        private String end_cursor;
        /**
         * These flags are primitives, so a missing has_next_page reads as false and cannot be told
         * apart from an explicit false.
         */
        @SerializedName("has_next_page")
        private boolean has_next_page;
        @SerializedName("has_previous_page")
        private boolean has_previous_page;

        public String getEndCursor() {
            return this.end_cursor;
        }

        public boolean isHasNextPage() {
            return this.has_next_page;
        }

        public boolean isHasPreviousPage() {
            return this.has_previous_page;
        }

        public void setEndCursor(String endCursor) {
            this.end_cursor = endCursor;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.has_next_page = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.has_previous_page = hasPreviousPage;
        }
    }
}
