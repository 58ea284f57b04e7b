/*
 * Gson model for one page of a paged video timeline found under
 * data.user.edge_felix_video_timeline, holding a count, page_info and NodeIGTVModel edges.
 * page_info carries has_next_page and end_cursor, which a caller reads to decide whether to
 * request another page and which cursor to send. The object fields data, user, the timeline,
 * page_info and edges are null when their keys are absent. status and end_cursor default to "",
 * count to 0 and has_next_page to false.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileIGTVPageModel {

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

        public static class UserBean {
            @SerializedName("edge_felix_video_timeline")
            private EdgeFelixVideoTimelineBean edgeFelixVideoTimeline;

            public EdgeFelixVideoTimelineBean getEdgeFelixVideoTimeline() {
                return edgeFelixVideoTimeline;
            }

            public void setEdgeFelixVideoTimeline(EdgeFelixVideoTimelineBean edgeFelixVideoTimeline) {
                this.edgeFelixVideoTimeline = edgeFelixVideoTimeline;
            }

            public static class EdgeFelixVideoTimelineBean {
                /**
                 * Taken from the JSON as is and never derived from edges, so it can differ from
                 * getEdges().size() on any single page.
                 */
                @SerializedName("count")
                private long count;
                @SerializedName("page_info")
                private PageInfoBean pageInfo;
                /**
                 * Null when "edges" is missing, so check it before iterating even when count is
                 * above 0.
                 */
                @SerializedName("edges")
                private List<NodeIGTVModel> edges;

                public long getCount() {
                    return count;
                }

                public List<NodeIGTVModel> getEdges() {
                    return edges;
                }

                public PageInfoBean getPageInfo() {
                    return pageInfo;
                }

                public void setCount(long count) {
                    this.count = count;
                }

                public void setEdges(List<NodeIGTVModel> edges) {
                    this.edges = edges;
                }

                public void setPageInfo(PageInfoBean pageInfo) {
                    this.pageInfo = pageInfo;
                }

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
            }
        }
    }
}
