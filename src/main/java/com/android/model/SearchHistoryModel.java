/*
 * Records one search query and the time it was added, stored through its LitepalSupportModel
 * parent. isSearch is a runtime flag kept out of the stored columns. Two entries are equal when
 * their titles are equal, whatever their addTime or isSearch.
 */
package com.android.model;

import com.google.android.gms.internal.ads.ql;

import java.text.SimpleDateFormat;

import format.DateFormats;

import org.litepal.annotation.Column;

public class SearchHistoryModel extends LitepalSupportModel {

	/**
	 * Defaults to an empty string so equals works on entries whose title was never set.
	 */
	private String title = "";

	private long addTime;

	@Column(ignore = true)
	private boolean isSearch = false;

	public SearchHistoryModel() {
		// touches the shared date formats before the current time is taken
		SimpleDateFormat dateFormat = DateFormats.dateFormat;
		addTime = ql.f();
	}

	public long getAddTime() {
	  return addTime;
	}

	public void setAddTime(long addTime) {
	  this.addTime = addTime;
	}

	public String getTitle() {
	  return title;
	}

	public void setTitle(String title) {
	  this.title = title;
	}

	public boolean isSearch() {
	  return isSearch;
	}

	public void setSearch(boolean search) {
	  isSearch = search;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) return false;
		if (obj instanceof SearchHistoryModel) {
			return this.getTitle().equals(((SearchHistoryModel) obj).getTitle());
		}
		return false;
	}
}
