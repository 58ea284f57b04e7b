// Stand-in for FileDownloader's internal download id helper (an id from the url and the path), under the name the app's
// code imports; reached only by library code that the app does not run.
package ids;

import java.util.Objects;

public final class AnalyticsReporter {
    private AnalyticsReporter() {
    }

    public static int generateId(String url, String path, boolean pathAsDirectory) {
        return Objects.hash(url, path, pathAsDirectory);
    }
}
