/*
 * Parcelable holding a list and an optional message. ParcelCreator type 1 rebuilds it, and its
 * status comes from whether the message is present.
 */
package app.parcel;

import result.HasStatus;

import safeparcel.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class ListResult extends AbstractParcelable implements HasStatus {
    public static final Parcelable.Creator<ListResult> CREATOR = new ParcelCreator(1);
    public final ArrayList items;
    public final String message;

    /**
     * The message comes first in the parameter list, matching the call in ParcelCreator type 1.
     */
    public ListResult(String message, ArrayList items) {
        this.items = items;
        this.message = message;
    }

    @Override
    public final Status getStatus() {
        // Only a null message selects Status.z. Any non-null message, even an empty one, selects
        // Status.w.
        return null != this.message ? Status.w : Status.z;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int p = kotlin.reflect.f.D(out, 20293);
        // Items go under id 1 and the message under id 2, the ids that ParcelCreator type 1 reads
        // back with createStringList and createString.
        kotlin.reflect.f.z(out, this.items, 1);
        kotlin.reflect.f.x(out, 2, this.message);
        kotlin.reflect.f.E(out, p);
    }
}
