package com.android.model;

/** One loaded page of DownloadUserModel rows. */
public class DownloadedUserPageModel extends PageModel<DownloadUserModel> {
}
