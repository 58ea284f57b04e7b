package com.android.model;

/** One loaded page of SearchHistoryModel rows. */
public class SearchHistoryPageModel extends PageModel<SearchHistoryModel> {
}
