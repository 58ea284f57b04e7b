/*
 * Holds a user record that Gson fills through the SerializedName keys and that is passed between
 * Android components as a Parcelable. Fields are set either by Gson or by the setters, and the
 * Parcel constructor restores them in exactly the order writeToParcel emits them.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;

import com.google.gson.annotations.SerializedName;

public class V2_ItemUserModel implements Parcelable {
	/**
	 * pk and id are stored and parcelled independently, and nothing here keeps them in step.
	 */
	@SerializedName("pk")
	private String pk;
	@SerializedName("id")
	private String id;
	@SerializedName("username")
	private String username;
	@SerializedName("full_name")
	private String fullName;
	@SerializedName("is_private")
	private boolean isPrivate;
	@SerializedName("profile_pic_url")
	private String profilePicUrl;
	@SerializedName("profile_pic_id")
	private String profilePicId;
	@SerializedName("is_verified")
	private boolean isVerified;
	@SerializedName("follow_friction_type")
	private long followFrictionType;
	@SerializedName("has_anonymous_profile_picture")
	private boolean hasAnonymousProfilePicture;
	@SerializedName("is_unpublished")
	private boolean isUnpublished;
	@SerializedName("is_favorite")
	private boolean isFavorite;
	@SerializedName("latest_reel_media")
	private long latestReelMedia;

	public String getPk() {
		return this.pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFullName() {
		return this.fullName;
	}

	public void setFullName(String full_name) {
		this.fullName = full_name;
	}

	/**
	 * The boolean getters keep the doubled "isIs" and "isHas" prefixes built from the field names,
	 * so renaming one changes every caller.
	 */
	public boolean isIsPrivate() {
		return this.isPrivate;
	}

	public void setIsPrivate(boolean is_private) {
		this.isPrivate = is_private;
	}

	public String getProfilePicUrl() {
		return this.profilePicUrl;
	}

	public void setProfilePicUrl(String profile_pic_url) {
		this.profilePicUrl = profile_pic_url;
	}

	public String getProfilePicId() {
		return this.profilePicId;
	}

	public void setProfilePicId(String profile_pic_id) {
		this.profilePicId = profile_pic_id;
	}

	public boolean isIsVerified() {
		return this.isVerified;
	}

	public void setIsVerified(boolean is_verified) {
		this.isVerified = is_verified;
	}

	public long getFollowFrictionType() {
		return this.followFrictionType;
	}

	public void setFollowFrictionType(long follow_friction_type) {
		this.followFrictionType = follow_friction_type;
	}

	public boolean isHasAnonymousProfilePicture() {
		return this.hasAnonymousProfilePicture;
	}

	public void setHasAnonymousProfilePicture(boolean has_anonymous_profile_picture) {
		this.hasAnonymousProfilePicture = has_anonymous_profile_picture;
	}

	public boolean isIsUnpublished() {
		return this.isUnpublished;
	}

	public void setIsUnpublished(boolean is_unpublished) {
		this.isUnpublished = is_unpublished;
	}

	public boolean isIsFavorite() {
		return this.isFavorite;
	}

	public void setIsFavorite(boolean is_favorite) {
		this.isFavorite = is_favorite;
	}

	public long getLatestReelMedia() {
		return this.latestReelMedia;
	}

	public void setLatestReelMedia(long latest_reel_media) {
		this.latestReelMedia = latest_reel_media;
	}

	public static final Parcelable.Creator<V2_ItemUserModel> CREATOR = new IndexedParcelCreator(8);

	/**
	 * Writes thirteen values: six strings, two longs and five booleans, with each boolean as a
	 * single byte, 1 or 0. Any change to this sequence must be mirrored in the Parcel constructor,
	 * or every later value lands in the wrong field.
	 */
	public void writeToParcel(final Parcel dest, int flags) {
		dest.writeString(this.pk);
		dest.writeString(this.id);
		dest.writeString(this.username);
		dest.writeString(this.fullName);
		dest.writeByte(isPrivate ? (byte) 1 : (byte) 0);
		dest.writeString(this.profilePicUrl);
		dest.writeString(this.profilePicId);
		dest.writeByte(isVerified ? (byte) 1 : (byte) 0);
		dest.writeLong(this.followFrictionType);
		dest.writeByte(hasAnonymousProfilePicture ? (byte) 1 : (byte) 0);
		dest.writeByte(isUnpublished ? (byte) 1 : (byte) 0);
		dest.writeByte(isFavorite ? (byte) 1 : (byte) 0);
		dest.writeLong(this.latestReelMedia);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Reads in write order, and a non-zero byte becomes true. Because strings, bytes and longs are
	 * interleaved, swapping two reads here would assign values to the wrong fields or read them as
	 * the wrong type.
	 */
	public V2_ItemUserModel(final Parcel in) {
		this.pk = in.readString();
		this.id = in.readString();
		this.username = in.readString();
		this.fullName = in.readString();
		this.isPrivate = in.readByte() != 0;
		this.profilePicUrl = in.readString();
		this.profilePicId = in.readString();
		this.isVerified = in.readByte() != 0;
		this.followFrictionType = in.readLong();
		this.hasAnonymousProfilePicture = in.readByte() != 0;
		this.isUnpublished = in.readByte() != 0;
		this.isFavorite = in.readByte() != 0;
		this.latestReelMedia = in.readLong();
	}

}
