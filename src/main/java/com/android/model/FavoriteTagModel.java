/*
 * Stores a favorite tag as a LitePal-backed record. setTagId passes the prefix "s_" for stories
 * tags, or "__" otherwise, together with the id to ViewHelper.concatStrings, choosing by
 * isStoriesTag at the time of the call. getTagId removes that prefix for callers, getTagIdSource
 * returns the stored form, and equals compares the stripped ids. addTime is set from ql.f() on
 * construction.
 */
package com.android.model;

import app.download.ui.ViewHelper;

import com.google.android.gms.internal.ads.ql;

import java.text.SimpleDateFormat;

import format.DateFormats;

import org.litepal.annotation.Column;

public class FavoriteTagModel extends LitepalSupportModel {

    private String tagId = "";
    private String tagName;
    private String tagIcon;
    private String subTitle;
    private long addTime;
    @Column(ignore = true)
    private boolean isSelected;
    private boolean isStoriesTag = false;

    /**
     * The constructor sets isStoriesTag first because it decides which prefix a later setTagId
     * uses.
     */
    public FavoriteTagModel(boolean isStoriesTag) {
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        addTime = ql.f();
        this.isStoriesTag = isStoriesTag;
    }

    public boolean isStoriesTag() {
        return isStoriesTag;
    }

    public void setStoriesTag(boolean storiesTag) {
        isStoriesTag = storiesTag;
    }

    /**
     * Removes two characters only when the stored id starts with the prefix for the current
     * isStoriesTag. A stories tag stored as "s_42" returns "42", but if isStoriesTag is later set
     * to false it returns "s_42" unchanged. The default "" returns "".
     */
    public String getTagId() {
        if (isStoriesTag)
            return tagId.startsWith("s_") ? tagId.substring(2) : tagId;
        return tagId.startsWith("__") ? tagId.substring(2) : tagId;
    }

    public String getTagIdSource() {
        return tagId;
    }

    public void setTagId(String tagId) {
        if (isStoriesTag)
            this.tagId = ViewHelper.concatStrings("s_", tagId);
        else
            this.tagId = ViewHelper.concatStrings("__", tagId);

    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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
        this.isSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof FavoriteTagModel) {
            return this.getTagId().equals(((FavoriteTagModel) obj).getTagId());
        } else {
            return false;
        }
    }
}
