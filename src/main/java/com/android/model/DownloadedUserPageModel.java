package com.android.model;

import java.util.List;

/**
 * One loaded page of DownloadUserModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class DownloadedUserPageModel {
    private int count;
    private String next;
    private List<DownloadUserModel> results;

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<DownloadUserModel> getResults() {
        return results;
    }

    public void setResults(List<DownloadUserModel> results) {
        this.results = results;
    }
}
