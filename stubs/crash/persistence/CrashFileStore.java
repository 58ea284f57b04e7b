// Stand-in for Firebase Crashlytics's internal session metadata store, under the name the app's code imports; reached
// only by library code that the app does not run. It keeps no custom keys or rollouts here.
package crash.persistence;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class CrashFileStore {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public final Directories directories;

    public CrashFileStore(File root) {
        this.directories = new Directories(root);
    }

    public void writeCustomKeys(String sessionId, Map keys, boolean internal) {
    }

    public static void writeEmptyFile(File file, String message) {
    }

    public static String serializeRollouts(List rollouts) {
        return "";
    }

    public static void deleteFile(File file) {
        file.delete();
    }

    /** The session folders under one root folder. */
    public static final class Directories {
        private final File root;

        public Directories(File root) {
            this.root = root;
        }

        public File sessionFile(String sessionId, String name) {
            return new File(new File(root, sessionId), name);
        }
    }
}
