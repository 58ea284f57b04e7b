package com.android.model;

import java.util.List;

/**
 * One loaded page of DownloadModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class DownloadPageModel {
    private int count;
    private String next;
    private List<DownloadModel> results;

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<DownloadModel> getResults() {
        return results;
    }

    public void setResults(List<DownloadModel> results) {
        this.results = results;
    }
}
