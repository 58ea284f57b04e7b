package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.util.ArrayList;

import download.DownloadManagerHolder;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

/**
 * Attached by FastSaverService while the automatic saver runs: the Instagram links in text copied
 * anywhere go to the download manager's link list, once per copied text.
 */
public final class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardMonitorState state;
    private String lastText;

    public ClipboardListener(ClipboardMonitorState state) {
        this.state = state;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = ((ClipboardManager) state.clipboardManager).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        if (text.equals(lastText)) {
            return;
        }
        lastText = text;
        ArrayList<String> links = links(text);
        if (!links.isEmpty()) {
            DownloadManagerHolder.instance.prepareUrlList(links);
        }
    }

    /** The distinct Instagram links in a text, in their order. */
    public static ArrayList<String> links(String text) {
        ArrayList<String> links = new ArrayList<>();
        for (String word : text.split("\\s+")) {
            if (InstagramLinkUtils.parseInstagramUri(word) != null && !links.contains(word)) {
                links.add(word);
            }
        }
        return links;
    }
}
