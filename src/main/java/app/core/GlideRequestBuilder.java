package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.j_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import n1.h_2;
import n1.o_2;

/**
 * Builder that GlideRequestManager.k returns. Every override recasts the parent's result to this
 * type so chained calls keep it.
 */
public final class GlideRequestBuilder extends m_2 {

    public GlideRequestBuilder(com.bumptech.glide.b_2 glideRequests, n_2 requestManager, Class cls, Context context) {
        super(glideRequests, requestManager, cls, context);
    }

    @Override
    public final F1.a_2 B() {
        return (GlideRequestBuilder) super.B();
    }

    @Override
    public final GlideRequestBuilder g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public final GlideRequestBuilder i(Drawable errorDrawable) {
        return (GlideRequestBuilder) super.i(errorDrawable);
    }

    @Override
    public final GlideRequestBuilder t(Drawable errorDrawable) {
        return (GlideRequestBuilder) super.t(errorDrawable);
    }

    @Override
    public final GlideRequestBuilder G(
            GlideRequestBuilder transitionOptions) {
        return (GlideRequestBuilder) super.G(transitionOptions);
    }

    @Override
    public final GlideRequestBuilder N(
            com.bumptech.glide.a_2 requestListener) {
        return (GlideRequestBuilder) super.N(requestListener);
    }

    public final GlideRequestBuilder thumbnail(F1.f thumbnailRequest) {
        // Typed alias for J.
        return (GlideRequestBuilder) super.J(thumbnailRequest);
    }

    /**
     * transform(a, b) applies a single h_2 wrapping both. One transformation is applied directly.
     * None calls v() and returns this builder.
     */
    public final GlideRequestBuilder transform(o_2... transformations) {
        F1.a_2 result;
        if (transformations.length > 1) {
            result = A(new h_2(transformations), true);
        } else if (transformations.length == 1) {
            result = A(transformations[0], true);
        } else {
            v();
            result = this;
        }
        return (GlideRequestBuilder) result;
    }

    public final GlideRequestBuilder dontTransform() {
        // Applies the fixed strategy p1.m_2.b through e, so the result keeps this type.
        return (GlideRequestBuilder) super.e(p1.m_2.b);
    }

    @Override
    public final F1.a_2 a(F1.a_2 other) {
        // Merging goes through D_3, not super.a, so it uses the builder's own override.
        return (GlideRequestBuilder) super.D_3(other);
    }

    @Override
    public final m_2 L(k1.d_2 url) {
        // Routed through M, the same call loadUri and loadString use.
        return (GlideRequestBuilder) M(url);
    }

    @Override
    public final m_2 K(Drawable drawable) {
        return (GlideRequestBuilder) super.K(drawable);
    }

    @Override
    public final m_2 C(F1.f transitionOptions) {
        return (GlideRequestBuilder) super.C(transitionOptions);
    }

    @Override
    public final m_2 J(F1.f thumbnailRequest) {
        return (GlideRequestBuilder) super.J(thumbnailRequest);
    }

    @Override
    public final m_2 D_3(F1.a_2 requestOptions) {
        return (GlideRequestBuilder) super.D_3(requestOptions);
    }

    @Override
    public final m_2 F_4() {
        return (GlideRequestBuilder) super.F_4();
    }

    @Override
    public final F1.a_2 c_4() {
        // c_4() and clone() both copy through F_4, so all copy paths share one implementation.
        return (GlideRequestBuilder) super.F_4();
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.F_4();
    }

    @Override
    public final F1.a_2 d(Class clazz) {
        return (GlideRequestBuilder) super.d(clazz);
    }

    @Override
    public final F1.a_2 e(p1.m_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.e(downsampleStrategy);
    }

    @Override
    public final F1.a_2 f(w1.m_2 decodeFormat) {
        // Routed through w with key w1.m_2.g instead of the parent f, as in GlideRequestOptions.
        return (GlideRequestBuilder) w(w1.m_2.g, decodeFormat);
    }

    @Override
    public final F1.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final F1.a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final F1.a_2 p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public final F1.a_2 s(int width, int height) {
        return (GlideRequestBuilder) super.s(width, height);
    }

    @Override
    public final F1.a_2 u(j_2 transformation) {
        return (GlideRequestBuilder) super.u(transformation);
    }

    @Override
    public final F1.a_2 w(
            n1.j_2 option, w1.m_2 value) {
        return (GlideRequestBuilder) super.w(option, value);
    }

    @Override
    public final F1.a_2 x(I1.b_2 key) {
        return (GlideRequestBuilder) super.x(key);
    }

    @Override
    public final F1.a_2 y() {
        return (GlideRequestBuilder) super.y();
    }
}
