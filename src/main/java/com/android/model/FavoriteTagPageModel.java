package com.android.model;

/**
 * One loaded page of FavoriteTagModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class FavoriteTagPageModel {
    private String next;

    public String getNext() {
        return next;
    }
}
