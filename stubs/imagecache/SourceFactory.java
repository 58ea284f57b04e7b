// Stand-in for a library's internal cache source factory (the source for a cache strategy), under the name the app's code
// imports; reached only by library code that the app does not run.
package imagecache;

import loading.CacheStrategy;

public interface SourceFactory {
    ImageSource getSource(CacheStrategy strategy);
}
