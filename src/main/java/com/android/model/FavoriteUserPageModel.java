package com.android.model;

/** One loaded page of FavoriteUserModel rows. */
public class FavoriteUserPageModel extends PageModel<FavoriteUserModel> {
}
