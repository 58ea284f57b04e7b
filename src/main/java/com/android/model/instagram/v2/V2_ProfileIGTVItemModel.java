/*
 * Wraps one media item of a profile video list and defines equality against another wrapper, a
 * bare V2_ItemPostModel or a DownloadModel. equals compares media ids for the first two kinds and
 * compares the DownloadModel URL with getLink for the third. Only media is parcelled.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;

import com.android.model.DownloadModel;
import com.google.gson.annotations.SerializedName;

import kotlin.reflect.f;

public class V2_ProfileIGTVItemModel implements Parcelable {
	@SerializedName("media")
	private V2_ItemPostModel media;

	/**
	 * Each branch returns a result only when f.i returns false for both values compared. Otherwise
	 * control falls through to the final false. A wrapper with null media therefore never compares
	 * equal, even to itself.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}
		if ((obj instanceof V2_ProfileIGTVItemModel)) {
			final V2_ItemPostModel object1 = getMedia();
			final V2_ItemPostModel object2 = ((V2_ProfileIGTVItemModel) obj).getMedia();
			if (object1 != null && object2 != null) {
				final String objectId1 = object1.getId();
				final String objectId2 = object2.getId();
				if (!f.i(objectId1) && !f.i(objectId2)) {
					return objectId1.equals(objectId2);
				}
			}
		}
		// Matching a bare post uses the same id rule, taking the second id straight from the
		// argument.
		if (obj instanceof V2_ItemPostModel) {
			final V2_ItemPostModel object1 = getMedia();
			if (object1 != null) {
				final V2_ItemPostModel object2 = (V2_ItemPostModel) obj;
				final String objectId2 = object2.getId();
				final String objectId1 = object1.getId();
				if (!f.i(objectId1) && !f.i(objectId2)) {
					return objectId1.equals(objectId2);
				}
			}
		}
		// A DownloadModel matches when its URL equals the getLink string exactly, trailing slash
		// included.
		if (obj instanceof DownloadModel) {
			final String url = ((DownloadModel) obj).getUrl();
			final String link = getLink();
			if (!f.i(link) && !f.i(url)) {
				return url.equals(link);
			}
		}
		return false;
	}

	/**
	 * Builds a reel link by placing media.getCode() between a fixed prefix and a trailing slash,
	 * and returns "" when there is no media. A null code becomes the text "null" inside the link.
	 */
	public String getLink() {
		if (media != null) {
			return "https://www.instagram.com/reel/" + media.getCode() + "/";
		}
		return "";
	}

	public V2_ItemPostModel getMedia() {
		return media;
	}

	public void setMedia(final V2_ItemPostModel media) {
		this.media = media;
	}

	public static final Creator<V2_ProfileIGTVItemModel> CREATOR = new IndexedParcelCreator(10);

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only media, which the Parcel constructor reads back with V2_ItemPostModel's class
	 * loader.
	 */
	public void writeToParcel(final Parcel dest, int flags) {
		dest.writeParcelable(this.media, flags);
	}

	public V2_ProfileIGTVItemModel(final Parcel in) {
		this.media = in.readParcelable(V2_ItemPostModel.class.getClassLoader());
	}

}
