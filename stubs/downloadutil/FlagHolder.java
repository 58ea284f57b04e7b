// Stand-in for FileDownloader's internal settings holder: whether the download service runs in the
// app's own process.
package downloadutil;

public final class FlagHolder {
    public static final FlagHolder instance = new FlagHolder();
    public boolean sharedMode;
}
