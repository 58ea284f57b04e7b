/*
 * Gson fills the suggestion text from JSON; as a Parcelable the object carries only that one
 * string.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search suggestion; "q" holds the suggested text.
 */
public class SearchItemModel implements Parcelable {

	@Expose
	@SerializedName("q")
	private String title;

	public String getTitle() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
	}

	/**
	 * Must read fields in the order writeToParcel writes them; today that is the title alone.
	 */
	public SearchItemModel(Parcel in) {
		this.title = in.readString();
	}

	public static final Creator<SearchItemModel> CREATOR = new IndexedParcelCreator(0);
}
