package beans;

import android.content.Context;
import android.content.Intent;

import app.ui.widget.ExpandStateListener;
import app.ui.widget.LinkClickListener;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.TagContentActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.view.YypSampleCoverVideo;

/**
 * Listens to the caption under a video in the player: a tapped @user opens that profile and a
 * tapped #tag opens the tag page, as the captions in the lists do.
 */
public final class DisplayResourcesBeanCreator implements LinkClickListener, ExpandStateListener {
    public final YypSampleCoverVideo player;

    public DisplayResourcesBeanCreator(YypSampleCoverVideo player) {
        this.player = player;
    }

    @Override
    public void onLinkClick(String text, boolean isTag) {
        Context context = player.getContext();
        Intent intent;
        if (!isTag) {
            intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("SEND_USER_USERNAME", text);
        } else {
            intent = new Intent(context, TagContentActivity.class);
            intent.putExtra("SEND_TAG_NAME", text);
        }
        CommonHelper.startActivitySafelyOrLog(context, intent);
    }

    /**
     * The player's controls keep their own show and hide timing, so expanding the caption changes
     * nothing else.
     */
    @Override
    public void onExpandChanged(boolean expanded) {
    }
}
