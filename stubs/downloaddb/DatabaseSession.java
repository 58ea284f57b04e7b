// Stand-in for FileDownloader's internal database maintenance session, under the name the app's
// code imports.
package downloaddb;

public interface DatabaseSession {
}
