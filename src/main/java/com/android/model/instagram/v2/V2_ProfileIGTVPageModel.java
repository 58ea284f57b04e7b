/*
 * Models one page of profile video results: the item wrappers, the paging info that comes with the
 * page and a status string, all filled by Gson from the SerializedName keys. writeToParcel and the
 * Parcel constructor move items, paging info and status in that order. PagingInfoBean is parcelled
 * as a nested object.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2_ProfileIGTVPageModel implements Parcelable {
	@SerializedName("items")
	private List<V2_ProfileIGTVItemModel> items;
	/**
	 * pagingInfo stays null when the key is absent. writeParcelable then writes a null marker that
	 * readParcelable turns back into null.
	 */
	@SerializedName("paging_info")
	private PagingInfoBean pagingInfo;
	@SerializedName("status")
	private String status;

	public List<V2_ProfileIGTVItemModel> getItems() {
		return items;
	}

	public void setItems(List<V2_ProfileIGTVItemModel> items) {
		this.items = items;
	}

	public PagingInfoBean getPagingInfo() {
		return pagingInfo;
	}

	public void setPagingInfo(final PagingInfoBean pagingInfo) {
		this.pagingInfo = pagingInfo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public static final Parcelable.Creator<V2_ProfileIGTVPageModel> CREATOR = new IndexedParcelCreator(11);

	/**
	 * Each item is written through its own writeToParcel, so only its media survives the parcel.
	 */
	public void writeToParcel(final Parcel dest, int flags) {
		dest.writeTypedList(this.items);
		dest.writeParcelable(this.pagingInfo, flags);
		dest.writeString(this.status);
	}

	public int describeContents() {
		return 0;
	}

	public V2_ProfileIGTVPageModel(final Parcel in) {
		this.items = in.createTypedArrayList(V2_ProfileIGTVItemModel.CREATOR);
		this.pagingInfo = in.readParcelable(PagingInfoBean.class.getClassLoader());
		this.status = in.readString();
	}

	/**
	 * Holds max_id and more_available as parsed. maxId is kept as a string, and moreAvailable is
	 * parcelled as one byte, 1 or 0, which reads back as true for any non-zero byte.
	 */
	public static class PagingInfoBean implements Parcelable {
		@SerializedName("max_id")
		private String maxId;
		@SerializedName("more_available")
		private boolean moreAvailable;

		public String getMaxId() {
			return maxId;
		}

		public void setMaxId(final String maxId) {
			this.maxId = maxId;
		}

		public boolean isMoreAvailable() {
			return moreAvailable;
		}

		public void setMoreAvailable(final boolean moreAvailable) {
			this.moreAvailable = moreAvailable;
		}

		public static final Parcelable.Creator<PagingInfoBean> CREATOR = new PagingInfoBeanCreator();

		public void writeToParcel(final Parcel dest, final int flags) {
			dest.writeString(this.maxId);
			dest.writeByte(moreAvailable ? (byte) 1 : (byte) 0);
		}

		public int describeContents() {
			return 0;
		}

		/**
		 * Reads maxId and then the flag byte, mirroring writeToParcel. Changing one side without
		 * the other makes the flag byte be read from the wrong position.
		 */
		public PagingInfoBean(final Parcel in) {
			this.maxId = in.readString();
			this.moreAvailable = in.readByte() != 0;
		}

	}
}
