/*
 * Loads one page of downloads from the LitePal database on the calling thread and hands it to a
 * PageResultTask posted through AppResources.ResourceHolder. Kind 0 pages DownloadModel rows by
 * finished state. It attaches each row's owner and object records, and for unfinished rows it
 * records files that exist on disk in CacheHolder.cache. Kind 1 pages finished DownloadObjectModel
 * rows by video flag. Both paths hold host.lock while querying, so loads that share one controller
 * run one at a time.
 */
package app.loader;

import app.channel.PrefsStore;
import app.resources.AppResources;
import app.download.tasks.DownloadController;
import files.FileUtils;
import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.FilterContentModel;
import download.CacheHolder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.litepal.LitePal;

public final class DownloadPageTask implements Runnable {
    /**
     * Set by which constructor is used: 0 for the (filter, flag, page) order and 1 for the (page,
     * flag, filter) order. run() branches on it.
     */
    public final int kind;
    public final DownloadController host;
    /**
     * For kind 0, true selects finished downloads; for kind 1, true selects video objects.
     */
    public final boolean flag;
    public final FilterContentModel filter;
    /**
     * One-based page number; page 1 maps to offset 0.
     */
    public final int page;

    public DownloadPageTask(DownloadController host, FilterContentModel filter, boolean flag, int page) {
        super();
        this.kind = 0;
        this.host = host;
        this.filter = filter;
        this.flag = flag;
        this.page = page;
    }

    public DownloadPageTask(DownloadController host, int page, boolean flag, FilterContentModel filter) {
        super();
        this.kind = 1;
        this.host = host;
        this.page = page;
        this.flag = flag;
        this.filter = filter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FilterContentModel filter = this.filter;
                boolean flag = this.flag;
                int page = this.page;

                synchronized (this.host.lock) {
                    String sortType = filter.getSortType();
                    int total = LitePal
                            .where("isDownloadFinish=?", flag ? "1" : "0")
                            .count(DownloadModel.class);

                    String finishedArg = flag ? "1" : "0";
                    int pageSize;

                    // Unfinished downloads are all loaded as one page
                    if (total > 0 && !flag) {
                        // Example: 7 unfinished rows give pageSize 7, pageCount 1 and offset 0 for
                        // page 1. When total is 0, the fallback of 40 keeps total % pageSize from
                        // dividing by zero.
                        pageSize = total;
                    } else {
                        pageSize = 40;
                    }

                    int offset = (page - 1) * pageSize;
                    // Ceiling division: 95 finished rows at 40 per page give 2 full pages plus 1,
                    // so pageCount is 3, and page 2 reads from offset 40.
                    int pageCount = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;

                    List pagedItems = LitePal.where("isDownloadFinish=?", finishedArg)
                            .limit(pageSize)
                            .offset(offset)
                            .order(sortType)
                            .find(DownloadModel.class);

                    // Rows to drop are gathered here and removed after the loop, because removing
                    // from pagedItems while its iterator runs would throw
                    // ConcurrentModificationException.
                    ArrayList outdated = new ArrayList();
                    Iterator incompleteIter = pagedItems.iterator();

                    while (incompleteIter.hasNext()) {
                        DownloadModel downloadItem = (DownloadModel) incompleteIter.next();
                        // Owner and object lookups run one query each per row, so a full 40-row
                        // page issues 80 extra queries.
                        DownloadUserModel ownerModel = (DownloadUserModel) LitePal
                                .where(new String[]{"autherId=?", "" + downloadItem.getAutherId()})
                                .findFirst(DownloadUserModel.class);

                        List objectModels = LitePal.where(new String[]{"downloadId=?", "" + downloadItem.getDownloadId()})
                                .find(DownloadObjectModel.class);

                        downloadItem.setDownloadUser(ownerModel);
                        downloadItem.setDownloadItemModels(objectModels);

                        if (!flag) {
                            Iterator fileModelIter = objectModels.iterator();

                            while (fileModelIter.hasNext()) {
                                DownloadObjectModel fileModel = (DownloadObjectModel) fileModelIter.next();

                                if (FileUtils.fileExists(fileModel.getSaveFilePath())) {
                                    PrefsStore cache = CacheHolder.cache;
                                    String downloadId = fileModel.getDownloadId();
                                    String objectId = fileModel.getDownloadObjectId();
                                    // backing maps a downloadId to the set of object ids whose
                                    // files exist. A new set is made the first time an id is seen,
                                    // and put stores it back; put is required for a fresh set and
                                    // harmless for an existing one.
                                    Set objectIds = (Set) ((ConcurrentHashMap) cache.backing).get(downloadId);

                                    if (objectIds == null) {
                                        objectIds = new HashSet();
                                    }

                                    objectIds.add(objectId);
                                    ((ConcurrentHashMap) cache.backing).put(downloadId, objectIds);
                                }
                            }

                            // Rows for which markDownloadFinished returns true are dropped from
                            // this page of unfinished items.
                            if (CacheHolder.cache.markDownloadFinished(downloadItem)) {
                                outdated.add(downloadItem);
                            }
                        }
                    }

                    // pageCount still counts every matching row, including those just removed, so
                    // the delivered page can be shorter than pageSize.
                    pagedItems.removeAll(outdated);
                    // Unfinished results are posted after 150 ms and finished ones after 50 ms.
                    // Result kind 2 routes them to the PagedListCallback branch.
                    long delayMs = flag ? 50L : 150L;
                    PageResultTask callbackTask = new PageResultTask(host, pagedItems, pageCount, page, 2);

                    AppResources.ResourceHolder.postDelayed(callbackTask, delayMs);
                    // Returning inside the synchronized block keeps case 0 from falling through
                    // into the default branch.
                    return;
                }
            default:
                int pageNum = this.page;
                boolean isVideo = this.flag;
                FilterContentModel sortFilter = this.filter;

                synchronized (this.host.lock) {
                    // Kind 1 uses a fixed 40-row page, so page 3 starts at offset 80. Only objects
                    // already marked finished are counted and listed.
                    int start = (pageNum - 1) * 40;
                    int total = LitePal.where("isVideo=? and isDownloadFinish=1",
                            isVideo ? "1" : "0").count(DownloadObjectModel.class);

                    int pageCount = total % 40 == 0 ? total / 40 : total / 40 + 1;

                    List objects = LitePal.where("isVideo=? and isDownloadFinish=1",
                            isVideo ? "1" : "0").limit(40).offset(start)
                            .order(sortFilter.getSortType()).find(DownloadObjectModel.class);

                    // Result kind 0 delivers these objects to the HistoryLoadListener branch of
                    // PageResultTask.
                    AppResources.ResourceHolder.postDelayed(new PageResultTask(host, objects, pageCount, pageNum, 0), 50L);
                    return;
                }
        }
    }
}
