/*
 * Binds one ShowActivity to several callback interfaces, with kind choosing what accept does.
 * Kinds 2 and 3 clear the loaded model, scroll to the first page and reload the shared URL data,
 * and kind 4 does this only for a selected LoginUserModel. Any other kind removes a
 * DownloadObjectModel from the pager. onRetry repeats the reload from position 0, and run resumes
 * the current video from a stored or current seek position.
 */
package app.listener2;

import com.android.model.DownloadObjectModel;
import com.android.model.LoginUserModel;

import java.util.concurrent.ConcurrentHashMap;

import app.ui.callbacks.MultiCallback;
import app.util.filter.Callback;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.SharedValues;
import videodownloader.instagram.videosaver.view.YypVideoPlayer;
import playback.PlaybackPositions;
import app.refresh.ChangeCallback;
import action.Listener;

public final class ShowActivityListener implements ChangeCallback, Listener, Callback {

    /**
     * Fixed at construction; only 2, 3 and 4 have their own accept branches and every other value
     * takes the removal branch.
     */
    public final int kind;
    public final ShowActivity activity;

    public ShowActivityListener(final ShowActivity activity2, final int caseId3) {
        this.kind = caseId3;
        this.activity = activity2;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 2:
                final LoginUserModel model2 = (LoginUserModel) o;
                final ShowActivity activity2 = this.activity;
                activity2.downloadModel = null;
                activity2.scrollToFirst();
                activity2.loadSharedUrlData();
                break;
            case 3:
                final LoginUserModel model3 = (LoginUserModel) o;
                final ShowActivity activity3 = this.activity;
                activity3.downloadModel = null;
                activity3.scrollToFirst();
                activity3.loadSharedUrlData();
                break;
            case 4:
                final LoginUserModel model4 = (LoginUserModel) o;
                final ShowActivity activity4 = this.activity;
                if (model4 != null && model4.isSelected()) {
                    activity4.downloadModel = null;
                    activity4.scrollToFirst();
                    activity4.loadSharedUrlData();
                }
                break;
            default:
                final ShowActivity activity0 = this.activity;
                DownloadObjectModel objectModel = (DownloadObjectModel) o;
                // Removal happens only while no downloadModel is loaded and the adapter exists; a
                // position of -1 means the item is not in the pager and nothing changes.
                if (activity0.downloadModel == null && objectModel != null && activity0.pagerAdapter != null) {
                    int curPosition = activity0.pagerAdapter.getItemPosition(objectModel);
                    if (curPosition != -1) {
                        if (activity0.pagerAdapter.getItemCount() > 0) {
                            // A video at that slot has its player paused before the page goes
                            // away; any exception here is printed and the removal still proceeds.
                            try {
                                DownloadObjectModel currentItem = (DownloadObjectModel) activity0.pagerAdapter.getItemOrNull(curPosition);
                                if (currentItem != null && currentItem.isVideo()) {
                                    YypVideoPlayer videoPlayer = (YypVideoPlayer) activity0.pagerAdapter.getViewByPosition(curPosition, R.id.videoView);
                                    if (videoPlayer != null)
                                        videoPlayer.onVideoPause();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            activity0.pagerAdapter.removeAt(curPosition);
                            int itemCount = activity0.pagerAdapter.getItemCount();
                            // With no items left the position resets to 0, the adapter switches to
                            // its empty state and the activity finishes with a result.
                            if (itemCount == 0) {
                                final ShowActivity activity = this.activity;
                                activity.currentPosition = 0;
                                activity.pagerAdapter.setUseEmpty(true);
                                activity.finishWithResult();
                            } else {
                                final ShowActivity activity5 = this.activity;
                                // A position at or past the new end moves back one, then it is
                                // clamped to 0 through itemCount-1. Example: three items at
                                // position 2, one removed, itemCount 2, position becomes 1.
                                if (itemCount <= activity5.currentPosition) {
                                    --activity5.currentPosition;
                                }
                                final ShowActivity activity6 = this.activity;
                                activity6.currentPosition = Math.min(activity6.currentPosition = Math.max(activity6.currentPosition, 0), itemCount - 1);
                                activity6.loadAuthorInfo();
                            }
                        } else {
                            // A zero count despite a found position also ends in the empty state
                            // and finishes the activity.
                            activity0.pagerAdapter.setUseEmpty(true);
                            activity0.finishWithResult();
                        }
                    }
                }
        }
    }

    /**
     * Unlike kinds 2 and 3 of accept, this also resets currentPosition to 0 before reloading.
     */
    @Override
    public void onRetry() {
        this.activity.downloadModel = null;
        this.activity.currentPosition = 0;
        this.activity.scrollToFirst();
        this.activity.loadSharedUrlData();
    }

    /**
     * Resumes the current page only when the activity is in the foreground, the item is a video
     * and its player exists and is not fullscreen; otherwise it returns with nothing changed.
     */
    @Override
    public void run() {
        final int currentPosition = this.activity.currentPosition;
        if (!this.activity.isForeground()) {
            return;
        }
        final DownloadObjectModel currentVideoItem = (DownloadObjectModel) this.activity.pagerAdapter.getItemOrNull(currentPosition);
        if (currentVideoItem == null || !currentVideoItem.isVideo()) {
            return;
        }
        final YypVideoPlayer currentPlayer = (YypVideoPlayer) this.activity.pagerAdapter.getViewByPosition(currentPosition, R.id.videoView);
        if (currentPlayer == null || currentPlayer.isIfCurrentIsFullscreen()) {
            return;
        }
        final PlaybackPositions sharedValues = SharedValues.instance;
        final String videoId = currentVideoItem.getDownloadObjectId();
        // The value -1 marks no stored position; a stored value for this video id wins, else the
        // player's own position is used only when above zero.
        long seekPosition = -1L;

        final ConcurrentHashMap playbackPositions = sharedValues.positions;
        if (playbackPositions != null) {
            final Long storedPosition = (Long) playbackPositions.get(videoId);
            if (storedPosition != null)
                seekPosition = storedPosition;
        }
        if (seekPosition != -1L) {
            currentPlayer.setSeekOnStart(seekPosition);
        } else {
            final long currentPlaybackPosition = currentPlayer.getCurrentPositionWhenPlaying();
            if (currentPlaybackPosition > 0L) {
                currentPlayer.setSeekOnStart(currentPlaybackPosition);
            }
        }
        // The progress listener gets the current item; startPlayLogic is skipped when wasPlaying
        // is set, and failures starting playback are printed.
        currentPlayer.setGSYVideoProgressListener(new MultiCallback(4, currentVideoItem));
        if (!this.activity.wasPlaying) {
            try {
                currentPlayer.startPlayLogic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The all-callback is attached after the start attempt, whether or not playback was
        // started.
        currentPlayer.setVideoAllCallBack(new android.support.v4.media.session.x_2(25, this.activity, currentPlayer, currentVideoItem, false));
    }
}
