package com.android.model;

/** One loaded page of FavoriteTagModel rows. */
public class FavoriteTagPageModel extends PageModel<FavoriteTagModel> {
}
