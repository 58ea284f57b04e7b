/*
 * Creates the shared PendingTasks once at class load and gives it an empty ArrayList when its
 * items list is still null.
 */
package videodownloader.instagram.videosaver.utils;

import java.util.ArrayList;

import app.pending.PendingTasks;

// 待处理列表持有者：确保列表已初始化
public abstract class PendingListHolder {
    public static final PendingTasks pendingList;

    static {
        PendingTasks pending = new PendingTasks(25);

        if ((ArrayList) pending.items == null) {
            pending.items = new ArrayList<>();
        }

        pendingList = pending;
    }
}
