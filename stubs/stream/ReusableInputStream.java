// Stand-in for Glide's RecyclableBufferedInputStream under the name the app's code imports;
// reached only by library code that the app does not run.
package stream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

public class ReusableInputStream extends RecyclableBufferedInputStream {
    public ReusableInputStream(InputStream in, ArrayPool byteArrayPool) {
        super(in, byteArrayPool);
    }
}
