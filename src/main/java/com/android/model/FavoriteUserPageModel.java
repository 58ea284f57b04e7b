package com.android.model;

/**
 * One loaded page of FavoriteUserModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class FavoriteUserPageModel {
    private String next;

    public String getNext() {
        return next;
    }
}
