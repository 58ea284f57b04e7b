package com.google.gson.internal;

import java.util.ArrayList;

import clipboard.ClipboardListener;

import action.Listener;

import app.base.BaseDownloadActivity;

import download.DownloadManager;
import download.DownloadManagerHolder;
import download.DownloadTask;

/**
 * The app's own action for text shared into MainActivity, run once the media permission is
 * granted: a text with several Instagram links goes to the batch path; otherwise the link is
 * resolved as DownloadTask mode 0, which starts the download only when the check reports nothing
 * and otherwise shows the reason.
 */
public final class b_2 implements Listener {
    public final BaseDownloadActivity activity;
    public final String url;

    public b_2(BaseDownloadActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        DownloadManager downloadManager = DownloadManagerHolder.instance;
        try {
            downloadManager.progressShownCount = 0;
            downloadManager.infoShownCount = 0;
            downloadManager.singleItem = true;
            ArrayList<String> links = ClipboardListener.links(this.url);
            if (links.size() > 1) {
                // Several links: the batch path downloads each in turn.
                downloadManager.prepareUrlList(links);
            } else if (downloadManager.singleListener != null) {
                DownloadManager.runInBackground(new DownloadTask(downloadManager, this.url, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
