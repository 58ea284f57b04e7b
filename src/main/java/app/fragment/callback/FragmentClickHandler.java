/*
 * A click listener whose mode picks the action. Mode 0 treats the fragment as the search-history
 * page and asks for confirmation before clearing the history. Any other mode treats it as the
 * search page and opens the user manager dialog. Each path first checks that its activity is still
 * alive and does nothing otherwise. The fragment is cast according to the mode, so the mode given
 * to the constructor must match the fragment's type, or a ClassCastException follows.
 */
package app.fragment.callback;

import android.view.View;

import app.dialog2.TipsDialog;

import app.dialog3.DialogActionClickListener;
import app.dialog3.UserManagerDialog;

import format.FormatUtils;

import app.util.CommonHelper;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.base.MyBaseFragment;
import videodownloader.instagram.videosaver.fragment.Search_HistoryFragment;
import videodownloader.instagram.videosaver.fragment.Search_SearchFragment;

public final class FragmentClickHandler implements View.OnClickListener {
    public final int mode;
    public final MyBaseFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Search_HistoryFragment fr = (Search_HistoryFragment) this.fragment;
                if (CommonHelper.isActivityAlive(fr.getActivity())) {
                    TipsDialog dialog = new TipsDialog(fr.getActivity());
                    dialog.setTitle(R.string.clear_search_history);
                    dialog.setHtmlResource(R.string.clear_search_history_desc);
                    // Confirming goes to DialogActionClickListener with mode 2. Cancel uses
                    // DialogCancelClickListener, which dismisses for any number.
                    dialog.setOkButton(R.string.delete, new DialogActionClickListener(fr, dialog, 2));
                    dialog.setCancelButton(android.R.string.cancel, new DialogCancelClickListener(dialog, 4));
                    dialog.show();
                    FormatUtils.hideKeyboard(fr.getActivity());
                    return;
                }
                return;
            default:
                // SearchResultCallback builds this with mode 1 for its error view's button, so
                // that button opens the user manager.
                Search_SearchFragment fragment = (Search_SearchFragment) this.fragment;
                if (CommonHelper.isActivityAlive(fragment.searchActivity)) {
                    new UserManagerDialog(fragment.searchActivity).show();
                    return;
                }
                return;
        }
    }

    public FragmentClickHandler(MyBaseFragment myFragment, int i) {
        this.mode = i;
        this.fragment = myFragment;
    }
}
