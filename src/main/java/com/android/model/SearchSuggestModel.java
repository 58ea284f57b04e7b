/*
 * Carries one search-suggestion response: Gson fills it from the JSON keys "q" (the title) and "g"
 * (the item list), and it can be passed as a Parcelable.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestModel implements Parcelable {

	@Expose
	@SerializedName("q")
	private String searchTitle;
	@Expose
	@SerializedName("g")
	private List<SearchItemModel> data;


	public List<SearchItemModel> getData() {
		return data;
	}

	public String getSearchTitle() {
		return searchTitle;
	}

	public void setData(List<SearchItemModel> data) {
		this.data = data;
	}

	public void setSearchTitle(String title) {
		this.searchTitle = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.searchTitle);
		// The list is written after the string and read back in the same order with
		// SearchItemModel.CREATOR. A null list is written as -1 and comes back as null.
		dest.writeTypedList(this.data);
	}

	public SearchSuggestModel(String searchTitle, List<SearchItemModel> data) {
		this.searchTitle = searchTitle;
		this.data = data;
	}

	public SearchSuggestModel() {
	}

	public SearchSuggestModel(Parcel in) {
		this.searchTitle = in.readString();
		this.data = in.createTypedArrayList(SearchItemModel.CREATOR);
	}

	/**
	 * Rebuilding from a Parcel is handed to IndexedParcelCreator, keyed by 1.
	 */
	public static final Creator<SearchSuggestModel> CREATOR = new IndexedParcelCreator(1);
}
