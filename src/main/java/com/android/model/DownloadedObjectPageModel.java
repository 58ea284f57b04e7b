package com.android.model;

/** One loaded page of DownloadObjectModel rows. */
public class DownloadedObjectPageModel extends PageModel<DownloadObjectModel> {
}
