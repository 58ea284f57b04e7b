/*
 * Factory that builds a ResourceDataLoader around the given Resources, with the kind choosing
 * which inner loader it delegates to. Kinds 0, 1 and 2 fetch the multi-factory's Uri loader for
 * asset file descriptors, parcel file descriptors or input streams when build is called. Any other
 * kind uses the shared PassthroughLoader.
 */
package app.media.loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ModelLoaderFactory {
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (kind) {
            case 0:
                Resources resources = this.resources;
                ModelLoader loader = multiFactory.getLoader(Uri.class, AssetFileDescriptor.class);
                return new ResourceDataLoader(resources, loader);
            case 1:
                Resources resources1 = this.resources;
                ModelLoader loader1 = multiFactory.getLoader(Uri.class, ParcelFileDescriptor.class);
                return new ResourceDataLoader(resources1, loader1);
            case 2:
                Resources resources2 = this.resources;
                ModelLoader loader2 = multiFactory.getLoader(Uri.class, InputStream.class);
                return new ResourceDataLoader(resources2, loader2);
            default:
                Resources resources3 = this.resources;
                // This branch never consults multiFactory.
                ModelLoader loader3 = PassthroughLoader.INSTANCE;
                return new ResourceDataLoader(resources3, loader3);
        }
    }
}
