// Stand-in for Firebase Crashlytics's internal binary image entry, under the name the app's code imports; reached only by
// library code that the app does not run.
package report;

public final class MemoryRegion {
    public final String name;
    public final String uuid;
    public final long baseAddress;
    public final long size;

    public MemoryRegion(String name, String uuid, long baseAddress, long size) {
        this.name = name;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
        this.size = size;
    }
}
