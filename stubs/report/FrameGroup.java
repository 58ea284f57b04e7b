// Stand-in for Firebase Crashlytics's internal thread entry, under the name the app's code imports; reached only by
// library code that the app does not run.
package report;

import java.util.List;

public final class FrameGroup {
    public final String name;
    public final int importance;
    public final List frames;

    public FrameGroup(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
