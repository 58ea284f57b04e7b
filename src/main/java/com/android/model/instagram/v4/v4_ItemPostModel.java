/*
 * Gson-mapped edge of a paged post list that pairs a cursor string with a node whose media is
 * parsed into V2_ItemPostModel and whose __typename is kept as text, and V4_ItemPostLoginModel and
 * V4_ProfileIGTVsModel both use it as their edge element.
 */
package com.android.model.instagram.v4;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.gson.annotations.SerializedName;

public class v4_ItemPostModel {
    @SerializedName("cursor")
    private String cursor;
    @SerializedName("node")
    private NodeDTO nodeDTO;

    public String getCursor() {
        return this.cursor;
    }

    public NodeDTO getNodeDTO() {
        return this.nodeDTO;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setNodeDTO(NodeDTO nodeDTO) {
        this.nodeDTO = nodeDTO;
    }

    public static class NodeDTO {
        /**
         * The media field is null when the node has no media key, so callers should check both
         * getNodeDTO() and getMedia() for null.
         */
        @SerializedName("media")
        private V2_ItemPostModel media;
        @SerializedName("__typename")
        private String typename;

        public V2_ItemPostModel getMedia() {
            return this.media;
        }

        public String getTypename() {
            return this.typename;
        }

        public void setMedia(V2_ItemPostModel v2ItemPostModel) {
            this.media = v2ItemPostModel;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
