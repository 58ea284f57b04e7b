// Stand-in for FileDownloader's internal format helper, under the name the app's code imports.
package downloadutil;

public abstract class DbFormat {
    public static int mode;
}
