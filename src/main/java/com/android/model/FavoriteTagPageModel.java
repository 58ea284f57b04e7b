package com.android.model;

import java.util.List;

/**
 * One loaded page of FavoriteTagModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class FavoriteTagPageModel {
    private String next;
    private List<FavoriteTagModel> results;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<FavoriteTagModel> getResults() {
        return results;
    }

    public void setResults(List<FavoriteTagModel> results) {
        this.results = results;
    }
}
