/*
 * Bundles a user id with a PublicCookieModel; both are set once in the constructor and no setters
 * exist, so an instance only carries that pair.
 */
package com.android.model.instagram.v3;

import com.android.model.PublicCookieModel;

public class V3_ProfileUserIDModel {
    private String userId;
    private PublicCookieModel publicCookieModel;
    
    public V3_ProfileUserIDModel(String userId, PublicCookieModel publicCookieModel) {
        this.userId = userId;
        this.publicCookieModel = publicCookieModel;
    }
    
    public PublicCookieModel getPublicCookieModel() {
        return publicCookieModel;
    }
    
    public String getUserId() {
        return userId;
    }
}
