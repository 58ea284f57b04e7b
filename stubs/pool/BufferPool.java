// Stand-in for Glide's ArrayPool under the name the app's code imports; reached only by library
// code that the app does not run.
package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface BufferPool extends ArrayPool {
}
