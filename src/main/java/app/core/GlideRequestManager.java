/*
 * Glide request manager subclass that makes every builder a GlideRequestBuilder and keeps stored
 * options as GlideRequestOptions; loadUri and loadString are Drawable-typed shortcuts built on
 * as().
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    /**
     * Arguments go straight to RequestManager, whose glide and context fields as() reads later.
     */
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode node, Context context) {
        super(glide, lifecycle, node, context);
    }

    @Override
    public final GlideRequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public final GlideRequestBuilder as(Class resourceClass) {
        // Every as() returns a GlideRequestBuilder. That is why the casts in asDrawable(), loadUri
        // and loadString hold.
        return new GlideRequestBuilder(glide, this, resourceClass, context);
    }

    /**
     * Options already of the subclass type are stored unchanged; plain ones are merged into a
     * fresh GlideRequestOptions through withOptions, so both branches store that type.
     */
    @Override
    protected final void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().withOptions(requestOptions));
        }
    }

    public final GlideRequestBuilder loadUri(Uri path) {
        // Both loaders request Drawable results and differ only in the source type passed to load.
        return (GlideRequestBuilder) ((GlideRequestBuilder) as(Drawable.class)).load(path);
    }

    public final GlideRequestBuilder loadString(String path) {
        return (GlideRequestBuilder) ((GlideRequestBuilder) as(Drawable.class)).load(path);
    }
}
