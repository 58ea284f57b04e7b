/*
 * Holds one help entry (title, description, optional image URL and index, and a show-image flag)
 * as a mutable bean that can be passed in a Parcel. Each convenience constructor fills only the
 * fields it takes and leaves the others null. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.android.model;

import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class HelperModel implements Parcelable {

  /**
   * Rebuilding from a Parcel is handed to IndexedParcelCreator, keyed by 27.
   */
  public static final Parcelable.Creator<HelperModel> CREATOR = new IndexedParcelCreator(27);

  private String title;
  private String desc;
  private String imageUrl;
  private String index;
  private boolean isShowImage;

  public HelperModel() {
  }

  public HelperModel(String title, String desc, boolean isShowImage) {
    this.title = title;
    this.desc = desc;
    this.isShowImage = isShowImage;
  }

  public HelperModel(boolean isShowImage, String title, String desc, String index) {
    this.title = title;
    this.desc = desc;
    this.index = index;
    this.isShowImage = isShowImage;
  }

  public HelperModel(String title, boolean isShowImage) {
    this.title = title;
    this.isShowImage = isShowImage;
  }

  public HelperModel(String title, String imageUrl, String index, boolean isShowImage) {
    this.title = title;
    this.imageUrl = imageUrl;
    this.index = index;
    this.isShowImage = isShowImage;

  }

  /**
   * Reads the fields in the order writeToParcel writes them: imageUrl, title, desc, index, then
   * one byte where any nonzero value means true. Changing one side without the other shifts every
   * later field.
   */
  public HelperModel(Parcel in) {
    imageUrl = in.readString();
    title = in.readString();
    desc = in.readString();
    index = in.readString();
    isShowImage = in.readByte() != 0;
  }

  public String getDesc() {
    return desc;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getIndex() {
    return index;
  }

  public String getTitle() {
    return title;
  }

  public boolean isShowImage() {
    return isShowImage;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setIndex(String index) {
    this.index = index;
  }

  public void setShowImage(boolean showImage) {
    isShowImage = showImage;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // imageUrl goes first here, not title, to match the read order in the Parcel constructor.
    dest.writeString(imageUrl);
    dest.writeString(title);
    dest.writeString(desc);
    dest.writeString(index);
    dest.writeByte((byte) (isShowImage ? 1 : 0));
  }
}
