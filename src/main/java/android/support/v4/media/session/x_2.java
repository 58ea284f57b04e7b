package android.support.v4.media.session;

import com.android.model.DownloadObjectModel;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.ShowActivity;
import videodownloader.instagram.videosaver.utils.SharedValues;
import videodownloader.instagram.videosaver.view.YypVideoPlayer;

/**
 * The app's own player callback on the show screen. Once a video has played to its end, the
 * position stored for it is dropped, so starting it again begins at zero rather than at its end.
 */
public final class x_2 implements VideoAllCallBack {
    public final int kind;
    public final ShowActivity activity;
    public final YypVideoPlayer player;
    public final DownloadObjectModel item;

    public x_2(int kind, ShowActivity activity, YypVideoPlayer player, DownloadObjectModel item, boolean unused) {
        this.kind = kind;
        this.activity = activity;
        this.player = player;
        this.item = item;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        ConcurrentHashMap positions = SharedValues.instance.positions;
        if (positions != null && item.getDownloadObjectId() != null) {
            positions.remove(item.getDownloadObjectId());
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
