package com.android.model;

import java.util.List;

/**
 * One loaded page of DownloadObjectModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class DownloadedObjectPageModel {
    private int count;
    private String next;
    private List<DownloadObjectModel> results;

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<DownloadObjectModel> getResults() {
        return results;
    }

    public void setResults(List<DownloadObjectModel> results) {
        this.results = results;
    }
}
