/*
 * Loads one page of search history or of stored login users from LitePal, newest first by addTime,
 * while holding host.lock. It then posts a PageResultTask carrying the rows, the page count and
 * the page number.
 */
package app.loader;

import app.resources.AppResources;
import app.download.tasks.DownloadController;
import com.android.model.LoginUserModel;
import com.android.model.SearchHistoryModel;
import java.util.List;
import org.litepal.LitePal;

public final class HistoryPageTask implements Runnable {
    /**
     * 0 selects search history; any other value selects login users.
     */
    public final int kind;
    public final DownloadController host;
    public final int page;

    public HistoryPageTask(DownloadController host, int page, int kind) {
        super();
        this.kind = kind;
        this.host = host;
        this.page = page;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int pageNum = this.page;
                synchronized (this.host.lock) {
                    int start = (pageNum - 1) * 40;
                    int total = LitePal.count(SearchHistoryModel.class);
                    // Ceiling division at 40 per page: 81 rows give pageCount 3, and page 3 starts
                    // at offset 80.
                    int pageCount = total % 40 == 0 ? total / 40 : total / 40 + 1;
                    // The 1=1 condition matches every row; it only starts the query chain so that
                    // limit, offset and order can be applied.
                    List searches = LitePal.where("1=1")
                            .limit(40)
                            .offset(start)
                            .order("addTime desc")
                            .find(SearchHistoryModel.class);

                    AppResources.ResourceHolder.postDelayed(
                            new PageResultTask(this.host, searches, pageCount, pageNum, 1),
                            150L
                    );
                    return;
                }
            default:
                int pageIndex = this.page;
                DownloadController userClick = this.host;
                synchronized (userClick.lock) {
                    // Users are paged 20 at a time: 41 users give pageCount 3, and page 3 starts
                    // at offset 40. Result kind 3 routes them to the login-user branch.
                    int offset = (pageIndex - 1) * 20;
                    int count = LitePal.count(LoginUserModel.class);
                    int pageCount = count % 20 == 0 ? count / 20 : count / 20 + 1;
                    List users = LitePal.where("1=1")
                            .limit(20)
                            .offset(offset)
                            .order("addTime desc")
                            .find(LoginUserModel.class);
                    AppResources.ResourceHolder.postDelayed(
                            new PageResultTask(userClick, users, pageCount, pageIndex, 3), 50L);
                    return;
                }
        }
    }
}
