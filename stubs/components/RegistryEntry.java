// Stand-in for the registry entry that the shrunk build's Glide module adds (its class is not in
// the first commit), under the name the app's code imports: an image header parser that hands on
// to Glide's own DefaultImageHeaderParser, so the registry reads headers as before.
package components;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RegistryEntry implements ImageHeaderParser {
    public final int kind;
    private final DefaultImageHeaderParser parser = new DefaultImageHeaderParser();

    public RegistryEntry(int kind) {
        this.kind = kind;
    }

    @Override
    public ImageType getType(InputStream is) throws IOException {
        return parser.getType(is);
    }

    @Override
    public ImageType getType(ByteBuffer buffer) throws IOException {
        return parser.getType(buffer);
    }

    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
        return parser.getOrientation(is, byteArrayPool);
    }

    @Override
    public int getOrientation(ByteBuffer buffer, ArrayPool byteArrayPool) throws IOException {
        return parser.getOrientation(buffer, byteArrayPool);
    }
}
