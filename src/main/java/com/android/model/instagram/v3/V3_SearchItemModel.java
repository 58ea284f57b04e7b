/*
 * Wraps one search result, either a favourite user or a favourite hashtag model, as a
 * MultiItemEntity so a multi-type list adapter can pick its row type from getItemType.
 */
package com.android.model.instagram.v3;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;

public class V3_SearchItemModel implements MultiItemEntity {
    public static int USER_TYPE = 421;
    public static int HASHTAG_TYPE = 452;
    private boolean isUser = false;
    private FavoriteUserModel favoriteUserModel;
    private FavoriteTagModel favoriteTagModel;
    
    public boolean isUser() {
        return isUser;
    }
    
    public void setUser(boolean user) {
        isUser = user;
    }
    
    public FavoriteUserModel getFavoriteUserModel() {
        return favoriteUserModel;
    }
    
    public void setFavoriteUserModel(FavoriteUserModel favoriteUserModel) {
        this.favoriteUserModel = favoriteUserModel;
    }
    
    public FavoriteTagModel getFavoriteTagModel() {
        return favoriteTagModel;
    }
    
    public void setFavoriteTagModel(FavoriteTagModel favoriteTagModel) {
        this.favoriteTagModel = favoriteTagModel;
    }
    
    @Override
    public int getItemType() {
        // Decided only by the isUser flag, which starts false: an item reports HASHTAG_TYPE (452)
        // until setUser(true), whichever favourite model is set, e.g. an item with only
        // favoriteUserModel set but isUser left false still reports 452.
        if (isUser()) {
            return USER_TYPE;
        } else {
            return HASHTAG_TYPE;
        }
    }
}
