package com.android.model;

/**
 * A cached HTTP JSON answer, stored by LitePal as one row per request key.
 */
public class HttpJsonCacheModel extends LitepalSupportModel {
    private String key;
    private String json;

    public HttpJsonCacheModel() {
    }

    public HttpJsonCacheModel(String key, String json) {
        this.key = key;
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
