/*
 * Holds one page of saved posts as Gson maps it from JSON, where each entry in items wraps a
 * single V2_ItemPostModel under the media key. Unlike the profile page models it is not Parcelable
 * and uses boxed Boolean and Long fields.
 */
package com.android.model.instagram.v2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2_SavedModel {
    /**
     * Boxed types stay null when their key is missing, so unboxing a getter result into a boolean
     * or long throws NullPointerException; check for null first.
     */
    @SerializedName("auto_load_more_enabled")
    private Boolean autoLoadMoreEnabled;
    @SerializedName("items")
    private List<ItemsDTO> items;
    @SerializedName("more_available")
    private Boolean moreAvailable;
    @SerializedName("next_max_id")
    private String nextMaxId;
    @SerializedName("num_results")
    private Long numResults;
    @SerializedName("status")
    private String status;

    public Boolean getAutoLoadMoreEnabled() {
        return this.autoLoadMoreEnabled;
    }

    public List<ItemsDTO> getItems() {
        return this.items;
    }

    public Boolean getMoreAvailable() {
        return this.moreAvailable;
    }

    public String getNextMaxId() {
        return this.nextMaxId;
    }

    public Long getNumResults() {
        return this.numResults;
    }

    public String getStatus() {
        return this.status;
    }

    public void setAutoLoadMoreEnabled(Boolean autoLoadMoreEnabled) {
        this.autoLoadMoreEnabled = autoLoadMoreEnabled;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setMoreAvailable(Boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    public void setNextMaxId(String nextMaxId) {
        this.nextMaxId = nextMaxId;
    }

    public void setNumResults(Long numResults) {
        this.numResults = numResults;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static so Gson can build it with its no-argument constructor without an enclosing instance;
     * media is null when an item has no media key.
     */
    public static class ItemsDTO {
        @SerializedName("media")
        private V2_ItemPostModel media;

        public V2_ItemPostModel getMedia() {
            return this.media;
        }

        public void setMedia(V2_ItemPostModel media) {
            this.media = media;
        }
    }
}
