// Stand-in for a library's internal cache source, under the name the app's code imports; reached only by library code
// that the app does not run.
package imagecache;

public interface ImageSource {
}
