/*
 * Wraps one row of a multi-type recent-items list. getItemType returns a fixed type code that the
 * list adapter uses to pick a layout, and only the factory for that code fills the matching
 * payload. The constructor is private and there are no setters, so each instance keeps the type
 * and payload its factory gave it.
 */
package com.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RecentModel implements MultiItemEntity {

	private int type;
	private String tips;
	private List<DownloadUserModel> mRecentUserList;

	private List<DownloadModel> mRecentTopModelList;

	/**
	 * These are the type codes 1 to 6 returned by getItemType. The EMPTY and FASTSAVE rows carry
	 * no data, and TIPS carries at most a string, so their list getters return null.
	 */
	public static final int EMPTY = 1;
	public static final int TOP_MODEL = 3;
	public static final int TIPS = 4;
	public static final int USER = 5;
	public static final int MODEL_LIST = 6;
	public static final int FASTSAVE = 2;

	private RecentModel(int type) {
		this.type = type;
	}

	public static RecentModel createRecentUser(List<DownloadUserModel> mRecentUserList) {
		RecentModel recentModel = new RecentModel(USER);
		recentModel.mRecentUserList = mRecentUserList;
		return recentModel;
	}

	public static RecentModel createRecentTopModel(List<DownloadModel> mRecentTopModelList) {
		RecentModel recentModel = new RecentModel(TOP_MODEL);
		recentModel.mRecentTopModelList = mRecentTopModelList;
		return recentModel;
	}

	private List<DownloadModel> mRecentModelList;

	public static RecentModel createRecentModel(List<DownloadModel> mRecentModelList) {
		RecentModel recentModel = new RecentModel(MODEL_LIST);
		recentModel.mRecentModelList = mRecentModelList;
		return recentModel;
	}

	/**
	 * Returns the stored list itself, which is non-null only for MODEL_LIST rows built with a
	 * non-null list.
	 */
	public List<DownloadModel> getRecentModel() {
		return mRecentModelList;
	}

	/**
	 * Leaves tips null; use the String overload when the row needs text.
	 */
	public static RecentModel createRecentTips() {
		return new RecentModel(TIPS);
	}

	@Override
	public int getItemType() {
		return type;
	}

	public static RecentModel createRecentTips(String tips) {
		RecentModel recentModel = new RecentModel(TIPS);
		recentModel.tips = tips;
		return recentModel;
	}

	public static RecentModel createRecentFastSaver() {
		RecentModel recentModel = new RecentModel(FASTSAVE);
		return recentModel;
	}

	public static RecentModel createRecentEmpty() {
		return new RecentModel(EMPTY);
	}

	public List<DownloadUserModel> getRecentUser() {
		return mRecentUserList;
	}

	public List<DownloadModel> getRecentTopModel() {
		return mRecentTopModelList;
	}

	public String getTips() {
		return tips;
	}
}
