package com.android.model;

import app.text.StringConcat;

import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicCookieModel implements Parcelable {

	private String lsd;
	private String cookie;
	private String csrf_token;
	private String fb_dtsg;
	private String deviceId;
	private String versionId;


	public PublicCookieModel() {
	}

	public String getCookie() {
		return cookie;
	}

	public String getCsrf_token() {
		return csrf_token;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getFb_dtsg() {
		return fb_dtsg;
	}

	public String getLsd() {
		return lsd;
	}

	public String getVersionId() {
		return versionId;
	}

	/**
	 * Builds "csrftoken=<csrftoken>; ig_did=<ig_did>; mid=" and passes it, with mid and the fixed
	 * tail, to StringConcat.appendAndBuild. With "a" and "b" the prefix is "csrftoken=a; ig_did=b;
	 * mid=". There is no plain setter, so cookie comes only from these three values or from a
	 * Parcel.
	 */
	public void setCookie(String csrftoken, String ig_did, String mid) {
		cookie = StringConcat.appendAndBuild(new StringBuilder("csrftoken=").append(csrftoken).append("; ig_did=").append(ig_did).append("; mid="), mid, "; ig_nrcb=1; ps_l=0");
	}

	public void setCsrf_token(String csrf_token) {
		this.csrf_token = csrf_token;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setFb_dtsg(String fb_dtsg) {
		this.fb_dtsg = fb_dtsg;
	}

	public void setLsd(String lsd) {
		this.lsd = lsd;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * csrf_token is written last, not in field order. The Parcel constructor mirrors this, and any
	 * new field must be appended to both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.lsd);
		dest.writeString(this.cookie);
		dest.writeString(this.fb_dtsg);
		dest.writeString(this.deviceId);
		dest.writeString(this.versionId);
		dest.writeString(this.csrf_token);
	}

	public PublicCookieModel(Parcel in) {
		this.lsd = in.readString();
		this.cookie = in.readString();
		this.fb_dtsg = in.readString();
		this.deviceId = in.readString();
		this.versionId = in.readString();
		this.csrf_token = in.readString();
	}

	public static final Creator<PublicCookieModel> CREATOR = new IndexedParcelCreator(29);
}
