/*
 * Glide request builder subclass whose overrides call the parent and cast the result back, so
 * option and load chains started from GlideRequestManager keep this type. Every cast relies on the
 * parent returning this builder or a copy with the same runtime class; anything else would raise
 * ClassCastException. Apart from load(URL), which goes through the inherited load(Object), no
 * override adds behavior of its own.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.net.URL;

/**
 * Builder that GlideRequestManager.as returns. Every override recasts the parent's result to this
 * type so chained calls keep it.
 */
public final class GlideRequestBuilder extends RequestBuilder {

    /**
     * Arguments go straight to RequestBuilder; GlideRequestManager.as passes its Glide, itself,
     * the resource class and its context.
     */
    public GlideRequestBuilder(Glide glideRequests, RequestManager requestManager, Class cls, Context context) {
        super(glideRequests, requestManager, cls, context);
    }

    @Override
    public final GlideRequestBuilder autoClone() {
        return (GlideRequestBuilder) super.autoClone();
    }

    @Override
    public final GlideRequestBuilder dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public final GlideRequestBuilder error(Drawable errorDrawable) {
        return (GlideRequestBuilder) super.error(errorDrawable);
    }

    @Override
    public final GlideRequestBuilder placeholder(Drawable placeholderDrawable) {
        return (GlideRequestBuilder) super.placeholder(placeholderDrawable);
    }

    @Override
    public final GlideRequestBuilder fallback(Drawable fallbackDrawable) {
        // fallback covers a null model, while placeholder covers the time spent loading.
        return (GlideRequestBuilder) super.fallback(fallbackDrawable);
    }

    @Override
    public final GlideRequestBuilder error(
            RequestBuilder errorRequest) {
        return (GlideRequestBuilder) super.error(errorRequest);
    }

    @Override
    public final GlideRequestBuilder transition(
            TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    /**
     * thumbnailRequest loads alongside the main request; it is a raw RequestBuilder, so its
     * resource type is not checked here.
     */
    @Override
    public final GlideRequestBuilder thumbnail(RequestBuilder thumbnailRequest) {
        return (GlideRequestBuilder) super.thumbnail(thumbnailRequest);
    }

    /**
     * transform(a, b) applies one transformation wrapping both. One transformation is applied
     * directly. None returns this builder.
     */
    @Override
    public final GlideRequestBuilder transform(Transformation... transformations) {
        return (GlideRequestBuilder) super.transform(transformations);
    }

    @Override
    public final GlideRequestBuilder dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    public final GlideRequestBuilder apply(BaseRequestOptions other) {
        return (GlideRequestBuilder) super.apply(other);
    }

    @Override
    public final GlideRequestBuilder load(URL url) {
        // Routed through load(Object), the same call loadUri and loadString end in.
        return (GlideRequestBuilder) load((Object) url);
    }

    @Override
    public final GlideRequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    /**
     * listener replaces any listeners set before, while addListener below appends to them.
     */
    @Override
    public final GlideRequestBuilder listener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public final GlideRequestBuilder addListener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public final GlideRequestBuilder clone() {
        // clone() is the one copy path of this builder.
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * Sets the resource class to decode into; the raw Class parameter is not checked against this
     * builder's type.
     */
    @Override
    public final GlideRequestBuilder decode(Class clazz) {
        return (GlideRequestBuilder) super.decode(clazz);
    }

    /**
     * Picks how source images are scaled down while decoding.
     */
    @Override
    public final GlideRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * Chooses the decoded bitmap configuration.
     */
    @Override
    public final GlideRequestBuilder format(DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.format(decodeFormat);
    }

    @Override
    public final GlideRequestBuilder centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final GlideRequestBuilder centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final GlideRequestBuilder fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    /**
     * Fixes the target size in pixels instead of using the view's measured size.
     */
    @Override
    public final GlideRequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public final GlideRequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    /**
     * Option and value are raw, so a value of the wrong type is not caught here.
     */
    @Override
    public final GlideRequestBuilder set(
            Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so changing it forces a fresh load instead of a
     * cached result.
     */
    @Override
    public final GlideRequestBuilder signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public final GlideRequestBuilder circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }
}
