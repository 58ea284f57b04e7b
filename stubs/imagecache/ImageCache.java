// Stand-in for a library's internal cache, under the name the app's code imports; reached only by library code that the
// app does not run.
package imagecache;

public final class ImageCache implements ImageSource {
}
