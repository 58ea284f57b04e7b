// Stand-in for the Google Play services safe-parcel base class (not served here): the results in
// app.parcel extend it and write their own fields.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
