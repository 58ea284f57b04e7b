package com.android.model;

import java.util.List;

/**
 * One loaded page of rows. next is set while more pages remain, so an empty next marks the last
 * page.
 */
public class PageModel<T> {
    private int count;
    private String next;
    private List<T> results;

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
