// Stand-in for the data transport's internal destination, under the name the app's code imports;
// reached only by library code that the app does not run.
package destination;

public final class EncodingHolder {
    public static final EncodingHolder DEFAULT = new EncodingHolder();
}
