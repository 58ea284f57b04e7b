/*
 * Gson model for a highlight-reels response in which the reels arrive as a JSON object keyed by
 * string; it is parsed into a map from each key to its V3_HighlightsNodeModel.
 */
package com.android.model.instagram.v3;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * IG highlight reels, mapped by key.
 *
 * v3_HeiglightsForPublicModel
 *
 */
public class V3_HeiglightsForPublicModel {
    @SerializedName("reels")
    private HashMap<String, V3_HighlightsNodeModel> edges;
    @SerializedName("status")
    private String status;

    public HashMap<String, V3_HighlightsNodeModel> getEdges() {
        return this.edges;
    }

    public void setEdges(HashMap<String, V3_HighlightsNodeModel> edges) {
        this.edges = edges;
    }
}
