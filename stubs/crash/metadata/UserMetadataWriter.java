// Stand-in for Firebase Crashlytics's internal user metadata (the user id and its store), under the name the app's code
// imports; reached only by library code that the app does not run.
package crash.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserMetadataWriter {
    public final Object userIdRef = new AtomicMarkableReference<String>(null, false);
    public Object fileStore;
    public Object sessionId;
}
