/*
 * Holds a notice and update record that Gson fills from JSON through the @SerializedName keys. It
 * carries the notice text and title, flags for forced upgrade, showing and updating, version data,
 * a package name and a website. Every field has a plain getter and setter and no other logic.
 */
package com.android.model;

import com.google.gson.annotations.SerializedName;

public class BulletinModel {
    /**
     * 公告内容
     */
    @SerializedName("content")
    private String content;
    /**
     * 是否使用强制升级
     */
  @SerializedName("isForce")
    private boolean isForce;
    /**
     * 显示通知
     */
  @SerializedName("isShow")
    private boolean isShow;
    /**
     * 是否更新
     */
  @SerializedName("isUpdate")
    private boolean isUpdate;
  /**
   * Kept as free text, separate from the numeric versionCode below.
   */
  @SerializedName("latestVersions")
    private String latestVersions;
  @SerializedName("packageName")
    private String packageName;
    /**
     * 标题
     */
  @SerializedName("title")
    private String title;
  /**
   * Stays 0 when the JSON has no versionCode key.
   */
  @SerializedName("versionCode")
    private int versionCode;

  /**
   * Defaults to true, so a record whose JSON lacks this key still reads as true when Gson builds
   * it through the no-argument constructor.
   */
  @SerializedName("isMessageNews")
  private boolean isMessageNews = true;
  @SerializedName("versionName")
    private String versionName;
  @SerializedName("website")
    private String website;

    public boolean IsForce() {
        return isForce;
    }

    public boolean IsShow() {
        return isShow;
    }

    public String getContent() {
        return content;
    }

    public String getLatestVersions() {
        return latestVersions;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isMessageNews() {
        return isMessageNews;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setIsForce(final boolean isForce) {
        this.isForce = isForce;
    }

    public void setIsShow(final boolean isShow) {
        this.isShow = isShow;
    }

    public void setLatestVersions(final String latestVersions) {
        this.latestVersions = latestVersions;
    }

    public void setMessageNews(boolean messageNews) {
        isMessageNews = messageNews;
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setUpdate(final boolean update) {
        isUpdate = update;
    }

    public void setVersionCode(final int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(final String versionName) {
        this.versionName = versionName;
    }

    public void setWebsite(final String website) {
        this.website = website;
    }
}
