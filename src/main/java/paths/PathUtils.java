package paths;

import java.io.File;

public abstract class PathUtils {

    /** The folder that holds the path: "/a/b/c" gives "/a/b". */
    public static final String getParent(String path) {
        return new File(path).getParent();
    }
}
