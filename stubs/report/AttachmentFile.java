// Stand-in for Firebase Crashlytics's internal report file, under the name the app's code imports; reached only by
// library code that the app does not run.
package report;

public final class AttachmentFile {
    public final String filename;
    public final byte[] contents;

    public AttachmentFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
