// Stand-in for FileDownloader's internal log setting, under the name the app's code imports; the app's log helper only
// reads it.
package bean;

public final class EdgeMediaToCaptionBeanCreator {
    public static int value;

    private EdgeMediaToCaptionBeanCreator() {
    }
}
