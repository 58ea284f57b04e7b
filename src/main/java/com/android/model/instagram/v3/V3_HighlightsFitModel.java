/*
 * Plain holder pairing a highlight id with its V3_HighlightsModel page, built either at once
 * through the two-argument constructor or empty and then filled with setters.
 */
package com.android.model.instagram.v3;

public class V3_HighlightsFitModel {
    private String highlightID;
    private V3_HighlightsModel model;

    public V3_HighlightsFitModel(String highlightID, V3_HighlightsModel model) {
        this.highlightID = highlightID;
        this.model = model;
    }

    public String getHighlightID() {
        return this.highlightID;
    }

    public V3_HighlightsModel getModel() {
        return this.model;
    }

    public void setHighlightID(String highlightID) {
        this.highlightID = highlightID;
    }

    public void setModel(V3_HighlightsModel model) {
        this.model = model;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public V3_HighlightsFitModel() {
    }
}
