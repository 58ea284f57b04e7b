/*
 * Glide RequestOptions subclass whose overrides call the parent and cast the result back, so
 * option chains keep this type. The casts rely on the parent returning this object or a copy of
 * the same runtime class. GlideRequestManager stores options only in this type, converting plain
 * ones with withOptions.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {

    /**
     * After autoClone, later changes made through these overrides act on copies, leaving this
     * instance untouched.
     */
    @Override
    public final GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Merges the given options through super.apply. GlideRequestManager.setRequestOptions uses
     * this to convert plain options.
     */
    public final GlideRequestOptions withOptions(RequestOptions options) {
        // Called on a new instance, this copies the given options onto default settings and
        // returns them typed as this class.
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * Accepts any BaseRequestOptions, while withOptions above takes only RequestOptions; both
     * merge through the same super.apply.
     */
    @Override
    public final GlideRequestOptions apply(BaseRequestOptions requestOptions) {
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @Override
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * Returns an independent copy of the same runtime class, which keeps the cast valid.
     */
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions decode(Class clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public final GlideRequestOptions format(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public final GlideRequestOptions error(Drawable errorDrawable) {
        return (GlideRequestOptions) super.error(errorDrawable);
    }

    @Override
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Fixes the target size in pixels for requests that use these options.
     */
    @Override
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions placeholder(Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.placeholder(placeholderDrawable);
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * Raw option and value, so a mistyped value is not caught here.
     */
    @Override
    public final GlideRequestOptions set(
            Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    /**
     * After lock, changing these options throws unless autoClone is enabled, in which case changes
     * go to copies.
     */
    @Override
    public final GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }
}
