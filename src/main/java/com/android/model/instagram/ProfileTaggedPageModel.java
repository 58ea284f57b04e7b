/*
 * Gson model for one page of media in which the user is tagged, read from
 * data.user.edge_user_to_photos_of_you with NodePostModel edges. The chain data, user, edge,
 * page_info and edges is null at any level whose key is missing, so callers check each step.
 * Paging uses has_next_page and end_cursor from page_info, with defaults of false and "", while
 * count defaults to 0 and status to "".
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileTaggedPageModel {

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
            @SerializedName("edge_user_to_photos_of_you")
            private EdgeUserToPhotosOfYouBean edgeUserToPhotosOfYou;

            public EdgeUserToPhotosOfYouBean getEdgeUserToPhotosOfYou() {
                return edgeUserToPhotosOfYou;
            }

            public void setEdgeUserToPhotosOfYou(EdgeUserToPhotosOfYouBean edgeUserToPhotosOfYou) {
                this.edgeUserToPhotosOfYou = edgeUserToPhotosOfYou;
            }

            public static class EdgeUserToPhotosOfYouBean {
                /**
                 * The JSON's own total, independent of how many edges this page carries.
                 */
                @SerializedName("count")
                private long count;
                @SerializedName("page_info")
                private PageInfoBean pageInfo;
                /**
                 * Reuses NodePostModel, the same item type as the timeline page, so both lists can
                 * be handled by the same item code.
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
