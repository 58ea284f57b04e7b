/*
 * Top-level Gson target for a response whose data.user.edge_highlight_reels.edges array holds the
 * highlight items, each parsed as ProfileHeiglightsTagItemModel. Reaching the list takes
 * getData().getUser().getEdgeHighlightReels().getEdges(), and every link in that chain is null
 * when its key is missing, so each one must be checked. status defaults to "".
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileHeiglightsTagModel {

    @SerializedName("data")
    private DataEntity data;
    @SerializedName("status")
    private String status = "";

    public DataEntity getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataEntity {
        @SerializedName("user")
        private UserEntityX user;

        public UserEntityX getUser() {
            return user;
        }

        public void setUser(UserEntityX user) {
            this.user = user;
        }

        public static class UserEntityX {
            @SerializedName("edge_highlight_reels")
            private EdgeHighlightReelsEntity edgeHighlightReels;

            public EdgeHighlightReelsEntity getEdgeHighlightReels() {
                return edgeHighlightReels;
            }

            public void setEdgeHighlightReels(EdgeHighlightReelsEntity edgeHighlightReels) {
                this.edgeHighlightReels = edgeHighlightReels;
            }

            public static class EdgeHighlightReelsEntity {
                /**
                 * Null rather than empty when "edges" is absent; an empty JSON array yields an
                 * empty list.
                 */
                @SerializedName("edges")
                private List<ProfileHeiglightsTagItemModel> edges;

                public List<ProfileHeiglightsTagItemModel> getEdges() {
                    return edges;
                }

                public void setEdges(List<ProfileHeiglightsTagItemModel> edges) {
                    this.edges = edges;
                }
            }
        }
    }
}
