/*
 * Stores a favorite author as a LitePal-backed record that equals matches by autherId alone;
 * addTime is set from ql.f() on construction, and isSelected is kept out of storage.
 */
package com.android.model;

import com.google.android.gms.internal.ads.ql;

import java.text.SimpleDateFormat;

import format.DateFormats;

import org.litepal.annotation.Column;

public class FavoriteUserModel extends LitepalSupportModel{
    /**
     * Defaults to "", so equals can call it without a null check until setAutherId(null) is
     * called. Two instances whose id was never set compare equal.
     */
    private String autherId = "";
    private String autherName;
    private String autherIcon;
    private String autherUserName;
    private long addTime;
    @Column(ignore = true)
    private boolean isSelected;

    public FavoriteUserModel() {
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        addTime = ql.f();
    }

    public String getAutherId() {
        return autherId;
    }

    public void setAutherId(String autherId) {
        this.autherId = autherId;
    }

    public String getAutherName() {
        return autherName;
    }

    public void setAutherName(String autherName) {
        this.autherName = autherName;
    }

    public String getAutherIcon() {
        return autherIcon;
    }

    public void setAutherIcon(String autherIcon) {
        this.autherIcon = autherIcon;
    }

    public String getAutherUserName() {
        return autherUserName;
    }

    public void setAutherUserName(String autherUserName) {
        this.autherUserName = autherUserName;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj==null){
            return false;
        }
        if (obj instanceof FavoriteUserModel) {
            return this.getAutherId().equals(((FavoriteUserModel) obj).getAutherId());
        } else {
            return false;
        }
    }
}
