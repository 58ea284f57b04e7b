package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;

import download.DownloadManagerHolder;
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

/**
 * Attached by FastSaverService while the automatic saver runs: an Instagram link copied anywhere
 * is downloaded, once per link, unless it is already saved.
 */
public final class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardMonitorState state;
    private String lastLink;

    public ClipboardListener(ClipboardMonitorState state) {
        this.state = state;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = ((ClipboardManager) state.clipboardManager).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String link = clip.getItemAt(0).getText().toString().trim();
        if (link.equals(lastLink) || InstagramLinkUtils.parseInstagramUri(link) == null) {
            return;
        }
        lastLink = link;
        if (f.i(InstagramLinkUtils.checkLinkStatus(link))) {
            DownloadManagerHolder.instance.singleListener.confirmAndStart(link, true);
        }
    }
}
