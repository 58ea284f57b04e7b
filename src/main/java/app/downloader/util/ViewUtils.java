package app.downloader.util;

import android.view.View;

import app.resources.AppResources;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import videodownloader.instagram.videosaver.R;

/**
 * The error texts that request callbacks hand to their listeners, and the row check that keeps a
 * late callback from updating a recycled list row.
 */
public abstract class ViewUtils {

    public static String getGenericErrorMessage() {
        return AppResources.ResourceHolder.getString(R.string.loading_failed);
    }

    public static String getNetworkErrorMessage() {
        return AppResources.ResourceHolder.getString(R.string.no_network);
    }

    public static String getLoginErrorMessage() {
        return AppResources.ResourceHolder.getString(R.string.account_expired);
    }

    public static String getParseErrorMessage() {
        return AppResources.ResourceHolder.getString(R.string.parse_failed);
    }

    /**
     * Screens compare a shown message with this one to offer the follow action, so it must stay
     * the only source of this text.
     */
    public static String getRestrictedMessage() {
        return AppResources.ResourceHolder.getString(R.string.private_account);
    }

    public static String userNotFoundMessage() {
        return AppResources.ResourceHolder.getString(R.string.user_not_found);
    }

    /**
     * Marks view with the position its holder is bound to now.
     */
    public static void setHolderTag(View view, BaseViewHolder holder) {
        view.setTag(R.id.tag_holder_position, holder.getLayoutPosition());
    }

    /**
     * True while holder is still bound to the position that setHolderTag saw, so a row that was
     * recycled for another item is not touched.
     */
    public static boolean isHolderViewValid(View view, BaseViewHolder holder) {
        return view != null && holder != null
                && Integer.valueOf(holder.getLayoutPosition()).equals(view.getTag(R.id.tag_holder_position));
    }
}
