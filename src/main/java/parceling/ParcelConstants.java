package parceling;

/**
 * Flags handed to writeToParcel when a parcel is written for a service call.
 */
public final class ParcelConstants {
    public static final int DEFAULT = 0;
}
