/*
 * Orders story tag items by the sort key given at construction: latest reel media newest-first or
 * oldest-first, or username descending or ascending.
 */
package app.listener2;

import com.android.model.instagram.v2.V2_FeedStoryTagItemModel;

import java.util.Comparator;

import app.log.LogTag;
import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;

public final class StoryTagComparator implements Comparator {
    public final String order;

    public StoryTagComparator(String str) {
        this.order = str;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        V2_FeedStoryTagItemModel v2_FeedStoryTagItemModel = (V2_FeedStoryTagItemModel) obj;
        V2_FeedStoryTagItemModel v2_FeedStoryTagItemModel2 = (V2_FeedStoryTagItemModel) obj2;
        LogTag logTag = SlidMenu_StoriesActivity.storiesBadgeKey;
        String str = this.order;
        str.getClass();
        // A null key throws NullPointerException at str.getClass(). An unknown key returns 0 for
        // every pair, so a stable sort keeps the input order.
        switch (str) {
            case "addTime desc":
                // Descending order swaps the arguments. With times 100 and 200, comparing the 100
                // item to the 200 item gives a positive result, so 200 sorts first.
                return Long.compare(v2_FeedStoryTagItemModel2.getLatestReelMedia(), v2_FeedStoryTagItemModel.getLatestReelMedia());
            case "name desc":
                // Names are compared with case-sensitive String.compareTo, and a null user or
                // username throws.
                return v2_FeedStoryTagItemModel2.getUser().getUsername().compareTo(v2_FeedStoryTagItemModel.getUser().getUsername());
            case "addTime asc":
                return Long.compare(v2_FeedStoryTagItemModel.getLatestReelMedia(), v2_FeedStoryTagItemModel2.getLatestReelMedia());
            case "name asc":
                return v2_FeedStoryTagItemModel.getUser().getUsername().compareTo(v2_FeedStoryTagItemModel2.getUser().getUsername());
            default:
                return 0;
        }
    }
}
