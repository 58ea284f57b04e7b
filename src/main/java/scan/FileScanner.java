package scan;

import java.io.File;
import java.util.List;

/**
 * Builds the file picker's path bar: the directories from the start path down to the current one.
 */
public final class FileScanner {
    /**
     * Adds startPath first and currentPath last. A current path outside startPath is walked up to
     * the file system root.
     */
    public static void collect(String startPath, String currentPath, List list) {
        File start = new File(startPath);
        int at = list.size();
        for (File dir = new File(currentPath); dir != null; dir = dir.getParentFile()) {
            list.add(at, dir);
            if (dir.equals(start)) {
                return;
            }
        }
    }
}
