// Stand-in for a library's internal shared memory cache source, under the name the app's code imports; reached only by
// library code that the app does not run.
package imagecache;

public final class MemoryCacheSource implements ImageSource {
    public static final MemoryCacheSource INSTANCE = new MemoryCacheSource();
}
