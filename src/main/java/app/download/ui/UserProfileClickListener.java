/*
 * Handles taps on an account item of MixedItemAdapter; which constructor is used fixes the
 * behaviour. With holder before user, a tap always hands the holder and user to the adapter's
 * selectUser. With user before holder, a tap opens UserProfileActivity for a real account. It
 * falls back to selectUser when kotlin.reflect.f.i returns true for the username or the username
 * equals the blank-account literal.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.model.LoginUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.CommonHelper;
import videodownloader.instagram.videosaver.UserProfileActivity;

public final class UserProfileClickListener implements View.OnClickListener {
    public final int type;
    public final MixedItemAdapter owner;
    public final LoginUserModel user;
    public final BaseViewHolder holder;

    /**
     * The two constructors differ only in the order of holder and user, and this order selects
     * type 1.
     */
    public UserProfileClickListener(MixedItemAdapter owner, BaseViewHolder holder, LoginUserModel user) {
        this.type = 1;
        this.owner = owner;
        this.holder = holder;
        this.user = user;
    }

    public UserProfileClickListener(MixedItemAdapter owner, LoginUserModel user, BaseViewHolder holder) {
        this.type = 0;
        this.owner = owner;
        this.user = user;
        this.holder = holder;
    }

    // Type 0 opens the user's profile; blank accounts go to the adapter's account action
    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            this.owner.selectUser(this.holder, this.user);
        } else {
            LoginUserModel user = this.user;
            // A null user ends the tap with no action.
            if (user == null) return;

            String authorUserName = user.getAutherUserName();
            if (kotlin.reflect.f.i(authorUserName)) {
                this.owner.selectUser(this.holder, user);
                return;
            }

            String blankName = "Blank Account";
            // An exact, case-sensitive match against the literal.
            if (authorUserName.equals(blankName)) {
                this.owner.selectUser(this.holder, user);
                return;
            }

            Context context = this.owner.getContext();
            // Without a context, the tap does nothing.
            if (context != null) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                String userName = user.getAutherName();
                // The profile screen gets the account's name, username, icon URL and id under the
                // four SEND_USER_* keys.
                intent.putExtra("SEND_USER_NAME", userName);
                String userUserName = user.getAutherUserName();
                intent.putExtra("SEND_USER_USERNAME", userUserName);
                String iconUrl = user.getAutherIcon();
                intent.putExtra("SEND_USER_ICON_URL", iconUrl);
                String userId = user.getAutherId();
                intent.putExtra("SEND_USER_ID", userId);
                CommonHelper.startActivitySafelyOrLog(context, intent);
            }
        }
    }
}
