package com.android.model;

/** One loaded page of DownloadModel rows. */
public class DownloadPageModel extends PageModel<DownloadModel> {
}
