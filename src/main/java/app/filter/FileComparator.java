package app.filter;

import java.io.File;
import java.util.Comparator;

/**
 * Orders a directory listing: directories before files, then by name, ignoring case.
 */
public final class FileComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        if (a.isDirectory() != b.isDirectory()) {
            return a.isDirectory() ? -1 : 1;
        }
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
