/*
 * Maps an integer index to one of the app's Parcelable model classes, so that a single Creator
 * type serves all of them. createFromParcel rebuilds an instance through the chosen class's Parcel
 * constructor, and newArray allocates an array of that same class. Both switches must pair each
 * index with the same class, or a parcel's elements and the array meant to hold them would
 * disagree on type. An index that is not listed throws IllegalArgumentException from either
 * method.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.FilterContentModel;
import com.android.model.FilterContentSortTypeModel;
import com.android.model.HelperModel;
import com.android.model.LoginUserModel;
import com.android.model.PublicCookieModel;
import com.android.model.SearchItemModel;
import com.android.model.SearchSuggestModel;
import com.android.model.instagram.ItemPostModel;
import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.StoriesItemModel;
import com.android.model.instagram.StoriesModel;
import com.android.model.instagram.v2.V2_FeedModel;
import com.android.model.instagram.v2.V2_FitModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ItemPostSubModel;
import com.android.model.instagram.v2.V2_ItemUserModel;
import com.android.model.instagram.v2.V2_PostOrIGTVModel;
import com.android.model.instagram.v2.V2_ProfileIGTVItemModel;
import com.android.model.instagram.v2.V2_ProfileIGTVPageModel;
import com.android.model.instagram.v2.V2_ProfilePostPageModel;
import com.android.model.instagram.v2.V2_ProfileTaggedPageModel;

/**
 * One creator for the app's Parcelable models, chosen by index: each model's CREATOR passes its
 * own index, and createFromParcel and newArray map that index to the same class.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so a given instance only ever produces one model type.
     */
    public final int index;

    /**
     * The index is not checked here, so an unknown index fails only when createFromParcel or
     * newArray is first called.
     */
    public IndexedParcelCreator(int index) {
        this.index = index;
    }

    /**
     * Reads from the parcel's current position through the model's Parcel constructor. The parcel
     * must therefore sit where that model's written data begins; for example, index 22 reads a
     * DownloadModel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Indices 0 to 1, 4 to 13 and 18 to 29 have cases; 2, 3, 14 to 17, negatives and anything
        // above 29 reach default.
        switch (index) {
            case 0:
                return new SearchItemModel(parcel);
            case 1:
                return new SearchSuggestModel(parcel);
            case 4:
                return new V2_FeedModel(parcel);
            case 5:
                return new V2_FitModel(parcel);
            case 6:
                return new V2_ItemPostModel(parcel);
            case 7:
                return new V2_ItemPostSubModel(parcel);
            case 8:
                return new V2_ItemUserModel(parcel);
            case 9:
                return new V2_PostOrIGTVModel(parcel);
            case 10:
                return new V2_ProfileIGTVItemModel(parcel);
            case 11:
                return new V2_ProfileIGTVPageModel(parcel);
            case 12:
                return new V2_ProfilePostPageModel(parcel);
            case 13:
                return new V2_ProfileTaggedPageModel(parcel);
            case 18:
                return new ItemPostModel(parcel);
            case 19:
                return new NodePostModel(parcel);
            case 20:
                return new StoriesItemModel(parcel);
            case 21:
                return new StoriesModel(parcel);
            case 22:
                return new DownloadModel(parcel);
            case 23:
                return new DownloadObjectModel(parcel);
            case 24:
                return new DownloadUserModel(parcel);
            case 25:
                return new FilterContentModel(parcel);
            case 26:
                return new FilterContentSortTypeModel(parcel);
            case 27:
                return new HelperModel(parcel);
            case 28:
                return new LoginUserModel(parcel);
            case 29:
                return new PublicCookieModel(parcel);
            // The message carries the index, for example "No Parcelable for index 3", so the
            // failing creator can be identified.
            default:
                throw new IllegalArgumentException("No Parcelable for index " + index);
        }
    }

    /**
     * The array's runtime type is the model class, so it can be cast to that model's array type.
     * Every slot starts null, a size of 0 gives an empty array, and a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Each case must name the same class as the matching case in createFromParcel.
        switch (index) {
            case 0:
                return new SearchItemModel[size];
            case 1:
                return new SearchSuggestModel[size];
            case 4:
                return new V2_FeedModel[size];
            case 5:
                return new V2_FitModel[size];
            case 6:
                return new V2_ItemPostModel[size];
            case 7:
                return new V2_ItemPostSubModel[size];
            case 8:
                return new V2_ItemUserModel[size];
            case 9:
                return new V2_PostOrIGTVModel[size];
            case 10:
                return new V2_ProfileIGTVItemModel[size];
            case 11:
                return new V2_ProfileIGTVPageModel[size];
            case 12:
                return new V2_ProfilePostPageModel[size];
            case 13:
                return new V2_ProfileTaggedPageModel[size];
            case 18:
                return new ItemPostModel[size];
            case 19:
                return new NodePostModel[size];
            case 20:
                return new StoriesItemModel[size];
            case 21:
                return new StoriesModel[size];
            case 22:
                return new DownloadModel[size];
            case 23:
                return new DownloadObjectModel[size];
            case 24:
                return new DownloadUserModel[size];
            case 25:
                return new FilterContentModel[size];
            case 26:
                return new FilterContentSortTypeModel[size];
            case 27:
                return new HelperModel[size];
            case 28:
                return new LoginUserModel[size];
            case 29:
                return new PublicCookieModel[size];
            // Reached for exactly the same indices as the default in createFromParcel.
            default:
                throw new IllegalArgumentException("No Parcelable for index " + index);
        }
    }
}
