/*
 * Factory that builds a model loader chosen by kind. DEFAULT is the kind-0 instance and always
 * yields the shared PassthroughLoader.INSTANCE. Kinds 1 and 2 wrap a ContentUriLoader in a
 * DelegatingLoader, and kind 3 builds a fresh PassthroughLoader.
 */
package app.media.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class LoaderFactories implements ModelLoaderFactory {
    public static final LoaderFactories DEFAULT = new LoaderFactories(0);
    public final int kind;

    public LoaderFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (kind) {
            case 0:
                return PassthroughLoader.INSTANCE;
            case 1:
                return new loading.DelegatingLoader(1, new ContentUriLoader(0));
            case 2:
                return new loading.DelegatingLoader(1, new ContentUriLoader(1));
            case 3:
                return new PassthroughLoader(1);
            // Kinds 4 to 6 accept String models and delegate to the Uri loader that the
            // multi-factory returns for asset file descriptors, parcel file descriptors or input
            // streams respectively.
            case 4:
                return new StringUriLoader(multiFactory.getLoader(Uri.class, AssetFileDescriptor.class), 0);
            case 5:
                return new StringUriLoader(multiFactory.getLoader(Uri.class, ParcelFileDescriptor.class), 0);
            case 6:
                return new StringUriLoader(multiFactory.getLoader(Uri.class, InputStream.class), 0);
            // Any kind above 6 builds a UrlStreamLoaderFactory over the UrlHolder-to-InputStream
            // loader.
            default:
                return new UrlStreamLoaderFactory(multiFactory.getLoader(UrlHolder.class, InputStream.class));
        }
    }
}
