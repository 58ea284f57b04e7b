package com.android.model;

import java.util.List;

/**
 * One loaded page of SearchHistoryModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class SearchHistoryPageModel {
    private int count;
    private String next;
    private List<SearchHistoryModel> results;

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<SearchHistoryModel> getResults() {
        return results;
    }

    public void setResults(List<SearchHistoryModel> results) {
        this.results = results;
    }
}
