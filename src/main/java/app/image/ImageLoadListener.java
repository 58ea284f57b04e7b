package app.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only of the loaded resource or of the failure. Glide goes on to
 * set the resource or the error image on its target either way.
 */
public interface ImageLoadListener extends RequestListener<Object> {
    void onLoaded(Object resource);

    void onLoadFailed();

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        onLoadFailed();
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        onLoaded(resource);
        return false;
    }
}
