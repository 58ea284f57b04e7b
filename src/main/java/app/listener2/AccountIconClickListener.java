/*
 * Routes clicks on AccountIconActivity's controls by the action code fixed at construction. 0 goes
 * back, 1 and 2 both restart the activity's current download object, and any other code stops that
 * object's download and redraws the layout for it.
 */
package app.listener2;

import android.view.View;

import download.ConfigHolder;

import videodownloader.instagram.videosaver.AccountIconActivity;

public final class AccountIconClickListener implements View.OnClickListener {
    public final int action;
    public final AccountIconActivity activity;

    public AccountIconClickListener(AccountIconActivity I, int i) {
        this.action = i ;
        this.activity = I ;
    }

    @Override
    public final void onClick(View view) {

        AccountIconActivity activity = this.activity;
        switch (action) {


            case 0:
                activity.onBackPressed();
                break ;
            case 1:
                activity.restartDownload(activity.downloadObject);
                break ;
            case 2:
                activity.restartDownload(activity.downloadObject);
                break ;
            // The layout is refreshed after stopDownload so the view shows the stopped state.
            default:

                activity.getClass();
                ConfigHolder.instance.stopDownload(activity.downloadObject);
                activity.updateLayoutByState(activity.downloadObject);
                break;
        }



    }
}
