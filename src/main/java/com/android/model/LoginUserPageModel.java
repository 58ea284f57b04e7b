package com.android.model;

/** One loaded page of LoginUserModel rows. */
public class LoginUserPageModel extends PageModel<LoginUserModel> {
}
