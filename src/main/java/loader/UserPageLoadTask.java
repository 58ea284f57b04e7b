package loader;

import app.download.tasks.DownloadController;
import app.loader.PageResultTask;
import app.resources.AppResources;

import com.android.model.DownloadUserModel;
import com.android.model.FilterContentModel;

import java.util.List;

import org.litepal.LitePal;

/**
 * Loads one page of the users whose posts were downloaded and not deleted, 40 per page in the
 * filter's order, and posts it to the controller's callback as a DownloadedUserPageModel.
 */
public final class UserPageLoadTask implements Runnable {
    public final int page;
    public final int kind;
    public final DownloadController host;
    public final FilterContentModel filter;

    public UserPageLoadTask(int page, int kind, DownloadController host, FilterContentModel filter) {
        this.page = page;
        this.kind = kind;
        this.host = host;
        this.filter = filter;
    }

    @Override
    public final void run() {
        synchronized (this.host.lock) {
            int total = LitePal.where("isDelete is not 1").count(DownloadUserModel.class);
            // Rounds up, and pages are 1-based.
            int pageCount = (total + 39) / 40;
            List users = LitePal.where("isDelete is not 1").limit(40).offset((this.page - 1) * 40)
                    .order(this.filter.getSortType()).find(DownloadUserModel.class);
            // Result kind 4 is delivered to the user callback.
            AppResources.ResourceHolder.post(new PageResultTask(this.host, users, pageCount, this.page, 4));
        }
    }
}
