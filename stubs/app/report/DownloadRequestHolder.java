// Stand-in for Firebase Crashlytics's internal report send (transport request holder), under the name the app's code imports; reached only by
// library code that the app does not run.
package app.report;

public final class DownloadRequestHolder {
    public static final class Wrapper {
        public Object request;
    }

    public final Wrapper wrapper = new Wrapper();
}
