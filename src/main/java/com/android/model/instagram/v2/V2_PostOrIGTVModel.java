/*
 * Groups post items parsed from the JSON "items" array and pairs them with a DownloadModel that
 * has no SerializedName key. addItem creates the list on first use. writeToParcel and the Parcel
 * constructor move the items first, then the download model.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;

import com.android.model.DownloadModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class V2_PostOrIGTVModel implements Parcelable {
	public V2_PostOrIGTVModel() {
	}

	/**
	 * Creates the list lazily, so a model built with the no-arg constructor can take items without
	 * setItems. items stays null if neither method is called, and the item is added as given, null
	 * included.
	 */
	public void addItem(final V2_ItemPostModel item) {
		if (this.items == null) {
			this.items = new ArrayList<>();
		}

		this.items.add(item);
	}

	@SerializedName("items")
	private List<V2_ItemPostModel> items;
	/**
	 * This field has no SerializedName annotation, so it is normally set through setDownloadModel
	 * or read from the parcel.
	 */
	private DownloadModel downloadModel;

	public List<V2_ItemPostModel> getItems() {
		return this.items;
	}

	public void setItems(List<V2_ItemPostModel> items) {
		this.items = items;
	}

	public DownloadModel getDownloadModel() {
		return this.downloadModel;
	}

	public void setDownloadModel(final DownloadModel downloadModel) {
		this.downloadModel = downloadModel;
	}

	public static final Parcelable.Creator<V2_PostOrIGTVModel> CREATOR = new IndexedParcelCreator(9);

	public void writeToParcel(final Parcel dest, int flags) {
		// A null items list is written as a null marker and comes back as null from
		// createTypedArrayList.
		dest.writeTypedList(this.items);
		dest.writeParcelable(this.downloadModel, flags);
	}

	public int describeContents() {
		return 0;
	}

	public V2_PostOrIGTVModel(final Parcel in) {
		this.items = in.createTypedArrayList(V2_ItemPostModel.CREATOR);
		this.downloadModel = in.readParcelable(DownloadModel.class.getClassLoader());
	}

}
