/*
 * Sorts a list of media resources by handing each pair to a static comparison on the model class
 * that the kind selects, so one class can sort several different resource lists. The kind is fixed
 * at construction, and each call casts both arguments to that kind's type, so a list must hold
 * only that type or the cast throws ClassCastException.
 */
package comparators;

import com.android.model.instagram.ItemPostModel;
import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.StoriesItemModel;
import com.android.model.instagram.v2.V2_FeedStoryTagItemModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ItemPostSubModel;

import java.util.Comparator;

/** The kind picks the element type; each kind uses that model's own order, largest first. */
public final class SizeComparator implements Comparator<Object> {
    /**
     * Kinds 4 to 11 each name a resource type; any other value takes the default branch.
     */
    public final int kind;

    public SizeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 4:
                return ItemPostModel.NodeBean.compareBySize((ItemPostModel.NodeBean.DisplayResourcesBean) a, (ItemPostModel.NodeBean.DisplayResourcesBean) b);
            case 5:
                return NodePostModel.NodeBean.compareBySize((NodePostModel.DisplayResources) a, (NodePostModel.DisplayResources) b);
            case 6:
                return StoriesItemModel.compareVideoResourcesBySize((StoriesItemModel.VideoResourcesBean) a, (StoriesItemModel.VideoResourcesBean) b);
            case 7:
                return StoriesItemModel.compareDisplayResourcesBySize((StoriesItemModel.DisplayResourcesBean) a, (StoriesItemModel.DisplayResourcesBean) b);
            // Kinds 8 and 10 take the same element type but call different comparisons, so
            // swapping one for the other can change the order of the same list.
            case 8:
                return V2_ItemPostModel.compareCandidatesBySize((V2_ItemPostSubModel.CandidatesBean) a, (V2_ItemPostSubModel.CandidatesBean) b);
            case 9:
                return V2_ItemPostModel.compareVideoVersionsBySize((V2_ItemPostSubModel.VideoVersionsBean) a, (V2_ItemPostSubModel.VideoVersionsBean) b);
            case 10:
                return V2_ItemPostSubModel.comparePhotoCandidates((V2_ItemPostSubModel.CandidatesBean) a, (V2_ItemPostSubModel.CandidatesBean) b);
            case 11:
                return V2_ItemPostSubModel.compareVideoVersions((V2_ItemPostSubModel.VideoVersionsBean) a, (V2_ItemPostSubModel.VideoVersionsBean) b);
            // Ranked positions compare ascending, so the lower position sorts first.
            default:
                // Kind 16: story tray entries in the feed's own ranking.
                return Long.compare(((V2_FeedStoryTagItemModel) a).getRankedPosition(), ((V2_FeedStoryTagItemModel) b).getRankedPosition());
        }
    }
}
