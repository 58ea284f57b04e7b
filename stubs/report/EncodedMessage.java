// Stand-in for Firebase Crashlytics's internal report, under the name the app's code imports; reached only by
// library code that the app does not run.
package report;

import java.nio.charset.Charset;

public final class EncodedMessage {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
