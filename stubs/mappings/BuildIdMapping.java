// Stand-in for Firebase Crashlytics's internal native library build id entry, under the name the app's code imports;
// reached only by library code that the app does not run.
package mappings;

public final class BuildIdMapping {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
