/*
 * Rebuilds objects from a Parcel, with the type field choosing the class: 0 IntentResult, 1
 * ListResult, 2 CompoundResult, 3 CarouselSavedState, and any other value ParcelableFlags. The
 * first three read a header that gives the position where the object ends. They then loop over
 * tagged fields up to that position, so fields may come in any order and unknown ones are skipped.
 * The last two read bare ints in a fixed order. newArray follows the same mapping, so typed arrays
 * match the objects created.
 */
package app.parcel;

import common.ParcelableExtra;

import core.ProcessUtils;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.carousel.CarouselSavedState;
import app.ui.menu.ParcelableFlags;

import java.util.ArrayList;

import model.ParcelableInfo;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once through each class's CREATOR field. In this package IntentResult uses 0, ListResult
     * 1 and CompoundResult 2.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            case 0: {
                // end is the position just past this object. Any field missing from the parcel
                // keeps its starting value of 0 or null.
                int end = ProcessUtils.validateObjectHeader(source);
                Intent intent = null;
                int resultCode = 0;
                int statusCode = 0;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    // The (char) cast keeps the low 16 bits of the header as the field id, so a
                    // header of 0x00040002 gives id 2. The read helpers still receive the full
                    // header int.
                    switch ((char) readInt) {
                        case 1: {
                            resultCode = ProcessUtils.readInt(source, readInt);
                            continue;
                        }
                        case 2: {
                            statusCode = ProcessUtils.readInt(source, readInt);
                            continue;
                        }
                        case 3: {
                            intent = (Intent) ProcessUtils.createParcelable(source, readInt, Intent.CREATOR);
                            continue;
                        }
                        default: {
                            // Unknown ids are skipped rather than rejected, so a parcel that
                            // carries extra fields still loads.
                            ProcessUtils.skipUnknownField(source, readInt);
                            continue;
                        }
                    }
                }
                ProcessUtils.ensureAtEnd(source, end);
                return new IntentResult(resultCode, statusCode, intent);
            }
            case 1: {
                // Same tagged-field loop as type 0. Without an id 2 field the message stays null,
                // and the resulting ListResult then reports Status.z.
                int end = ProcessUtils.validateObjectHeader(source);
                String message = null;
                ArrayList items = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    switch ((char) readInt) {
                        case 1: {
                            items = ProcessUtils.createStringList(source, readInt);
                            continue;
                        }
                        case 2: {
                            message = ProcessUtils.createString(source, readInt);
                            continue;
                        }
                        default: {
                            ProcessUtils.skipUnknownField(source, readInt);
                            continue;
                        }
                    }
                }
                ProcessUtils.ensureAtEnd(source, end);
                return new ListResult(message, items);
            }
            case 2: {
                // The result and extra fields are each read through their own class's CREATOR, and
                // either one stays null when its id does not appear.
                int end = ProcessUtils.validateObjectHeader(source);
                int code = 0;
                ParcelableInfo result = null;
                ParcelableExtra extra = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    switch ((char) readInt) {
                        case 1: {
                            code = ProcessUtils.readInt(source, readInt);
                            continue;
                        }
                        case 2: {
                            result = (ParcelableInfo) ProcessUtils.createParcelable(source, readInt, ParcelableInfo.CREATOR);
                            continue;
                        }
                        case 3: {
                            extra = (ParcelableExtra) ProcessUtils.createParcelable(source, readInt, ParcelableExtra.CREATOR);
                            continue;
                        }
                        default: {
                            ProcessUtils.skipUnknownField(source, readInt);
                            continue;
                        }
                    }
                }
                ProcessUtils.ensureAtEnd(source, end);
                return new CompoundResult(code, result, extra);
            }
            case 3:
                // The source goes to the constructor before the three ints are read. The ints
                // carry no ids, so their order (selectedIndex, pageCount, scrollX) must match the
                // order they were written.
                CarouselSavedState cs = new CarouselSavedState(source);
                cs.selectedIndex = source.readInt();
                cs.pageCount = source.readInt();
                cs.scrollX = source.readInt();
                return cs;
            default: {
                // Any type not listed above builds ParcelableFlags from a single int.
                ParcelableFlags n = new ParcelableFlags();
                n.flags = source.readInt();
                return n;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of size null slots of the same class that createFromParcel builds for
        // this type.
        switch (type) {
            case 0:
                return new IntentResult[size];
            case 1:
                return new ListResult[size];
            case 2:
                return new CompoundResult[size];
            case 3:
                return new CarouselSavedState[size];
            default:
                return new ParcelableFlags[size];
        }
    }
}
