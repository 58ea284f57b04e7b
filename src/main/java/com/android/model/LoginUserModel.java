/*
 * Represents one signed-in account entry that is stored through its LitepalSupportModel parent and
 * passed between components as a Parcelable. Two entries are equal when autherId and the null-safe
 * processName both match, so the same account id under different process rules counts as two
 * entries. addTime takes the value of ql.f() on construction and can be replaced with setAddTime.
 * allCount lives only in memory and in parcels, not in the stored columns.
 */
package com.android.model;

import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ql;

import java.text.SimpleDateFormat;

import format.DateFormats;

import org.litepal.annotation.Column;

public class LoginUserModel extends LitepalSupportModel implements Parcelable {


  private String autherName;//用户名称
  private String autherIcon;//用户头像
  /**
   * Starts as an empty string, so a new entry can be compared in equals without first calling a
   * setter.
   */
  private String autherId = "";//用户id
  private String autherLink;//这条认证需要登录的链接
  private String channel;//渠道
  private String autherUserName = "";//用户名字
  private long addTime;//添加的时间

  private boolean isSelected = false;

  private String cookies;
  private String headers = "";
  private String processName = "";//这条url 爬取的私人资源规则名称

  public int getAllCount() {
	  return allCount;
  }

  public void setAllCount(int allCount) {
	  this.allCount = allCount;
  }

  @Column(ignore = true)
  private int allCount = -1;//这条需要登录的数据一共多少


  /**
   * Maps a null processName to an empty string, so equals can call equals on the result even after
   * setProcessName(null).
   */
  public String getProcessName() {
	  return processName == null ? "" : processName;
  }

  public void setProcessName(String processName) {
	  this.processName = processName;
  }

  public String getCookies() {
	  return cookies;
  }

  public void setCookies(String cookies) {
	  this.cookies = cookies;
  }

  public boolean isSelected() {
	  return isSelected;
  }

  public void setSelected(boolean selected) {
	  isSelected = selected;
  }

  public String getHeaders() {
	  return headers;
  }

  public void setHeaders(String headers) {
	  this.headers = headers;
  }

  public long getAddTime() {
	  return addTime;
  }

  public void setAddTime(long addTime) {
	  this.addTime = addTime;
  }

  public LoginUserModel() {
	  // touches the shared date formats before the current time is taken
	  SimpleDateFormat dateFormat = DateFormats.dateFormat;
	  addTime = ql.f();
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

  public String getAutherId() {
	  return autherId;
  }

  public void setAutherId(String autherId) {
	  this.autherId = autherId;
  }

  public String getAutherLink() {
	  return autherLink;
  }

  public void setAutherLink(String autherLink) {
	  this.autherLink = autherLink;
  }

  public String getChannel() {
	  return channel;
  }

  public void setChannel(String channel) {
	  this.channel = channel;
  }

  @Override
	public boolean equals(Object obj) {

		// After the identity check, only LoginUserModel instances can match. They are compared by
		// autherId and processName alone, so fields such as cookies or addTime do not count.
		if (this == obj) return true;

		if (obj == null) return false;
		if (obj instanceof LoginUserModel) {
			return this.getAutherId().equals(((LoginUserModel) obj).getAutherId()) && getProcessName().equals(((LoginUserModel) obj).getProcessName());
		}
		return false;
	}

  public String getAutherUserName() {
	  return autherUserName;
  }

  public void setAutherUserName(String autherUserName) {
	  this.autherUserName = autherUserName;
  }

  @Override
  public int describeContents() {
	  return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
	  // The write order is the contract with the Parcel constructor: twelve values, ending with
	  // allCount as an int. The boolean is sent as one byte, 1 or 0.
	  dest.writeString(this.autherName);
	  dest.writeString(this.autherIcon);
	  dest.writeString(this.autherId);
	  dest.writeString(this.autherLink);
	  dest.writeString(this.channel);
	  dest.writeString(this.autherUserName);
	  dest.writeLong(this.addTime);
	  dest.writeString(this.cookies);
	  dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
	  dest.writeString(this.headers);
	  dest.writeString(this.processName);
	  dest.writeInt(this.allCount);
  }

  public LoginUserModel(Parcel in) {
	  // touches the shared date formats before the current time is taken
	  SimpleDateFormat dateFormat = DateFormats.dateFormat;
	  // addTime first takes the ql.f() value and is then overwritten by the value read from the
	  // parcel below, so the rebuilt entry keeps its original time.
	  this.addTime = ql.f();
	  this.autherName = in.readString();
	  this.autherIcon = in.readString();
	  this.autherId = in.readString();
	  this.autherLink = in.readString();
	  this.channel = in.readString();
	  this.autherUserName = in.readString();
	  this.addTime = in.readLong();
	  this.cookies = in.readString();
	  // Any nonzero byte reads as selected, matching the 1 or 0 written in writeToParcel.
	  this.isSelected = in.readByte() != 0;
	  this.headers = in.readString();
	  this.processName = in.readString();
	  this.allCount = in.readInt();
  }

  public static final Creator<LoginUserModel> CREATOR = new IndexedParcelCreator(28);
}
