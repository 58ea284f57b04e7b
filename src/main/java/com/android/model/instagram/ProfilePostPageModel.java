/*
 * Gson model for one page of a user's timeline media under data.user.edge_owner_to_timeline_media,
 * whose edges are parsed as NodePostModel. Its shape matches the video-timeline page model, but it
 * declares its own PageInfoBean, so the two page-info types are not interchangeable. Data, user,
 * the media edge, page_info and edges stay null when absent. status and end_cursor default to "",
 * count to 0 and has_next_page to false.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfilePostPageModel {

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
            @SerializedName("edge_owner_to_timeline_media")
            private EdgeOwnerToTimelineMediaBean edgeOwnerToTimelineMedia;

            public EdgeOwnerToTimelineMediaBean getEdgeOwnerToTimelineMedia() {
                return edgeOwnerToTimelineMedia;
            }

            public void setEdgeOwnerToTimelineMedia(EdgeOwnerToTimelineMediaBean edgeOwnerToTimelineMedia) {
                this.edgeOwnerToTimelineMedia = edgeOwnerToTimelineMedia;
            }

            public static class EdgeOwnerToTimelineMediaBean {
                /**
                 * Total reported by the JSON; it is not computed from the edges on this page.
                 */
                @SerializedName("count")
                private long count;
                @SerializedName("page_info")
                private PageInfoBean pageInfo;
                /**
                 * Null, not an empty list, when the key is absent.
                 */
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
