package androidx.media3.extractor.metadata.id3;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import app.callback.ResultCallback;

/**
 * The copy callback of DownloadModel and DownloadObjectModel; s picks the copy helper in onResult.
 * The decompiled library branches that shared this class (Firebase, Gson, MP3 sniffing) are not
 * part of the app and are left out.
 */
public final class a_2 implements ResultCallback
{
    // Selects which behaviour each callback method performs.
    public final int s;

    public a_2(final int s) {
        this.s = s;
    }

    @Override
    public void onResult(final String text) {
        // Values 12 to 16 pick a specific copy helper; any other s copies all text.
        switch (this.s) {
            default: {
                DownloadObjectModel.copyAllText(text);
                return;
            }
            case 16: {
                DownloadObjectModel.copyTitleText(text);
                return;
            }
            case 15: {
                DownloadObjectModel.copyTagText(text);
                return;
            }
            case 14: {
                DownloadModel.callCopyTitle(text);
                return;
            }
            case 13: {
                DownloadModel.callCopyTag(text);
                return;
            }
            case 12: {
                DownloadModel.callCopyAll(text);
                return;
            }
        }
    }
}
