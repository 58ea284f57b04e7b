package com.android.model;

import java.util.List;

/**
 * One loaded page of LoginUserModel rows. next is set while more pages remain, so an empty next marks the
 * last page.
 */
public class LoginUserPageModel {
    private int count;
    private String next;
    private List<LoginUserModel> results;

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<LoginUserModel> getResults() {
        return results;
    }

    public void setResults(List<LoginUserModel> results) {
        this.results = results;
    }
}
