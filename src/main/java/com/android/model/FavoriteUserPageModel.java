package com.android.model;

import java.util.List;

/**
 * One loaded page of FavoriteUserModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class FavoriteUserPageModel {
    private String next;
    private List<FavoriteUserModel> results;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<FavoriteUserModel> getResults() {
        return results;
    }

    public void setResults(List<FavoriteUserModel> results) {
        this.results = results;
    }
}
