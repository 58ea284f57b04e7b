package app.base;

import app.ads.SelectDownloadCallback;

import download.DownloadManagerHolder;

import java.util.ArrayList;

/**
 * Both kinds download every url in the list through DownloadManagerHolder, so kind does not
 * change behaviour.
 */
public final class ActionCallback implements SelectDownloadCallback {
    public final int kind;
    public final ArrayList list;

    public ActionCallback(int kind, ArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                DownloadManagerHolder.instance.prepareUrlList(list);
                return;
            default:
                DownloadManagerHolder.instance.prepareUrlList(list);
                return;
        }
    }
}
