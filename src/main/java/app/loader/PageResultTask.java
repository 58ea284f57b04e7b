/*
 * Delivers a loaded page to the callback stored on a DownloadController, wrapping the rows in a
 * page model chosen by kind: 0 for downloaded objects, 1 for search history, 2 for downloads, 3
 * for login users and any other value for downloaded users. The loader tasks build it and post it
 * through AppResources.ResourceHolder. Every branch follows the same rules. It does nothing if the
 * host activity is destroyed; otherwise it reports success with the rows and an optional next
 * marker, or it reports an error code.
 */
package app.loader;

import android.app.Activity;

import app.download.tasks.DownloadController;
import app.fragment.callback.HistoryLoadListener;
import app.listener2.ArgsHolder;
import app.listener2.PagedListCallback;

import com.android.model.DownloadPageModel;
import com.android.model.DownloadedObjectPageModel;
import com.android.model.DownloadedUserPageModel;
import com.android.model.LoginUserPageModel;
import com.android.model.SearchHistoryPageModel;
import com.bumptech.glide.d_2;

import java.util.List;

public final class PageResultTask implements Runnable {
    /**
     * Must match the type of host.callback: kind 0 expects a HistoryLoadListener, kind 2 a
     * PagedListCallback and the others an ArgsHolder. A mismatch throws ClassCastException in
     * run().
     */
    public final int kind;
    public final DownloadController host;
    public final List items;
    /**
     * Number of pages, not rows. It is passed to setCount and decides whether a next page exists.
     */
    public final int count;
    /**
     * One-based page that was requested.
     */
    public final int page;

    public PageResultTask(DownloadController host, List pageItems, int count, int pageNum, int kind) {
        super();
        this.kind = kind;
        this.host = host;
        this.items = pageItems;
        this.count = count;
        this.page = pageNum;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DownloadController req = this.host;
                Activity activity = (Activity) req.hostActivity;
                // A null activity does not block delivery; only a non-null activity that has been
                // destroyed does.
                if (activity == null || !activity.isDestroyed()) {
                    HistoryLoadListener listener = (HistoryLoadListener) req.callback;
                    DownloadedObjectPageModel result = new DownloadedObjectPageModel();
                    result.setCount(this.count);
                    List itemsList = this.items;
                    int requestedPage = this.page;
                    // Later pages only need a non-empty list. An empty one means the caller paged
                    // past the end, and it gets error 520.
                    if (requestedPage > 1) {
                        if (itemsList != null && !itemsList.isEmpty()) {
                            // Any non-null next value marks that more pages follow: with count 3,
                            // pages 1 and 2 get it and page 3 does not.
                            if (this.count > requestedPage) {
                                result.setNext("sdsdf");
                            }
                            result.setResults(itemsList);
                            listener.onSuccess(result);
                        } else {
                            listener.onError(520, d_2.c());
                        }
                    } else if (itemsList != null && !itemsList.isEmpty() && this.count != 0) {
                        if (this.count > requestedPage) {
                            result.setNext("sdsdf");
                        }
                        result.setResults(itemsList);
                        listener.onSuccess(result);
                    } else {
                        listener.onError(510, d_2.a());
                    }
                }
                return;
            }
            case 1: {
                DownloadController req1 = this.host;
                Activity activity1 = (Activity) req1.hostActivity;
                if (activity1 == null || !activity1.isDestroyed()) {
                    // Search history results go to an ArgsHolder callback; the branch logic
                    // matches case 0.
                    ArgsHolder listener = (ArgsHolder) req1.callback;
                    SearchHistoryPageModel result = new SearchHistoryPageModel();
                    result.setCount(this.count);
                    List itemsList = this.items;
                    int requestedPage = this.page;
                    if (requestedPage > 1) {
                        if (itemsList != null && !itemsList.isEmpty()) {
                            if (this.count > requestedPage) {
                                result.setNext("sdsdf");
                            }
                            result.setResults(itemsList);
                            listener.onSuccess(result);
                        } else {
                            listener.onError(520, d_2.c());
                        }
                    } else if (itemsList != null && !itemsList.isEmpty() && this.count != 0) {
                        if (this.count > requestedPage) {
                            result.setNext("sdsdf");
                        }
                        result.setResults(itemsList);
                        listener.onSuccess(result);
                    } else {
                        listener.onError(510, d_2.a());
                    }
                }
                return;
            }
            case 2: {
                DownloadController req2 = this.host;
                Activity activity2 = (Activity) req2.hostActivity;
                if (activity2 == null || !activity2.isDestroyed()) {
                    // Download pages from DownloadPageTask kind 0 go to a PagedListCallback.
                    // Unfinished downloads come as a single page, so count is 1 there and page 1
                    // never gets a next marker.
                    PagedListCallback listener = (PagedListCallback) req2.callback;
                    DownloadPageModel result = new DownloadPageModel();
                    result.setCount(this.count);
                    List itemsList2 = this.items;
                    int requestedPage2 = this.page;
                    if (requestedPage2 > 1) {
                        if (itemsList2 != null && !itemsList2.isEmpty()) {
                            if (this.count > requestedPage2) {
                                result.setNext("sdsdf");
                            }
                            result.setResults(itemsList2);
                            listener.onSuccess(result);
                        } else {
                            listener.onError(520, d_2.c());
                        }
                    } else if (itemsList2 != null && !itemsList2.isEmpty() && this.count != 0) {
                        if (this.count > requestedPage2) {
                            result.setNext("sdsdf");
                        }
                        result.setResults(itemsList2);
                        listener.onSuccess(result);
                    } else {
                        listener.onError(510, d_2.a());
                    }
                }
                return;
            }
            case 3: {
                DownloadController ctx = this.host;
                Activity activity3 = (Activity) ctx.hostActivity;
                if (activity3 == null || !activity3.isDestroyed()) {
                    // Login users from HistoryPageTask arrive here with up to 20 rows per page,
                    // under the same page rules as the other branches.
                    ArgsHolder listener = (ArgsHolder) ctx.callback;
                    LoginUserPageModel result = new LoginUserPageModel();
                    result.setCount(this.count);
                    List itemsList = this.items;
                    int requestedPage = this.page;
                    if (requestedPage > 1) {
                        if (itemsList != null && !itemsList.isEmpty()) {
                            if (this.count > requestedPage) {
                                result.setNext("sdsdf");
                            }
                            result.setResults(itemsList);
                            listener.onSuccess(result);
                        } else {
                            listener.onError(520, d_2.c());
                        }
                    } else if (itemsList != null && !itemsList.isEmpty() && this.count != 0) {
                        if (this.count > requestedPage) {
                            result.setNext("sdsdf");
                        }
                        result.setResults(itemsList);
                        listener.onSuccess(result);
                    } else {
                        listener.onError(510, d_2.a());
                    }
                }
                return;
            }
            default: {
                DownloadController req3 = this.host;
                Activity activity4 = (Activity) req3.hostActivity;
                if (activity4 == null || !activity4.isDestroyed()) {
                    // Any kind above 3 or below 0 lands here and builds a DownloadedUserPageModel
                    // for an ArgsHolder callback.
                    ArgsHolder listener = (ArgsHolder) req3.callback;
                    DownloadedUserPageModel result = new DownloadedUserPageModel();
                    result.setCount(this.count);
                    List itemsList = this.items;
                    int requestedPage = this.page;
                    if (requestedPage > 1) {
                        if (itemsList != null && !itemsList.isEmpty()) {
                            if (this.count > requestedPage) {
                                result.setNext("sdsdf");
                            }
                            result.setResults(itemsList);
                            listener.onSuccess(result);
                        } else {
                            listener.onError(520, d_2.c());
                        }
                    } else if (itemsList != null && !itemsList.isEmpty() && this.count != 0) {
                        if (this.count > requestedPage) {
                            result.setNext("sdsdf");
                        }
                        result.setResults(itemsList);
                        listener.onSuccess(result);
                    } else {
                        listener.onError(510, d_2.a());
                    }
                }
            }
        }
    }
}
