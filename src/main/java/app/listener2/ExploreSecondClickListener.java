/*
 * Handles clicks on ExploreSecondActivity controls, picking the action by the mode set at
 * construction. Mode 0 closes the screen. Mode 1 opens an add-link dialog filled with text from a
 * helper. Mode 2 shows a link-copied toast and passes the current url to a helper. Every other
 * mode shows an interstitial that reports back to ExploreSecondCallback in mode 0.
 */
package app.listener2;

import android.view.View;

import app.ads.InterstitialStateHolder;
import app.dialog3.AddLinkDialog;
import app.util.CommonHelper;
import app.click.ClickListener;
import app.log.LogTag;
import toast.ToastUtils;
import videodownloader.instagram.videosaver.ExploreSecondActivity;
import videodownloader.instagram.videosaver.R;

public final class ExploreSecondClickListener implements View.OnClickListener {

    public final int mode;
    public final ExploreSecondActivity activity;

    public ExploreSecondClickListener(ExploreSecondActivity exploreSecondActivity, int i) {
        this.mode = i;
        this.activity = exploreSecondActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ExploreSecondActivity exploreSecondActivity = this.activity;
        switch (i) {
            case 0:
                LogTag logTag = ExploreSecondActivity.downloadBadgeKey;
                exploreSecondActivity.finish();
                return;
            case 1:
                LogTag logTag2 = ExploreSecondActivity.downloadBadgeKey;
                exploreSecondActivity.getClass();
                // The dialog is built only while the activity is alive. Any exception thrown while
                // building or showing it is printed and swallowed, so the click ends quietly.
                if (CommonHelper.isActivityAlive(exploreSecondActivity)) {
                    try {
                        String linkText = com.bumptech.glide.c_2.o();
                        AddLinkDialog addLinkDialog = new AddLinkDialog(exploreSecondActivity);
                        addLinkDialog.setTitle(R.string.add_download_link);
                        addLinkDialog.initInput();
                        // The watcher in mode 3 is attached before the input text is set, so it is
                        // already listening when the prefilled text goes in.
                        SearchDialogTextWatcher textWatcher = new SearchDialogTextWatcher(addLinkDialog, 3);
                        addLinkDialog.linkInput.addTextChangedListener(textWatcher);
                        addLinkDialog.setInputText(linkText);
                        // The positive button hands the dialog back to the activity through an
                        // ClickListener in mode 5.
                        addLinkDialog.setOnConfirmListener(new ClickListener(exploreSecondActivity, addLinkDialog, 5));
                        addLinkDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 2:
                LogTag logTag3 = ExploreSecondActivity.downloadBadgeKey;
                exploreSecondActivity.getClass();
                ToastUtils.show(R.string.link_copied);
                com.bumptech.glide.c_2.c(exploreSecondActivity.url);
                return;
            default:
                LogTag logTag4 = ExploreSecondActivity.downloadBadgeKey;
                exploreSecondActivity.getClass();
                // ExploreSecondCallback in mode 0 falls to the default branch of its object
                // accept, and its other handlers do not read the mode.
                InterstitialStateHolder.interstitialState.showInterstitial(exploreSecondActivity, new ExploreSecondCallback(exploreSecondActivity, 0));
                return;
        }
    }
}
