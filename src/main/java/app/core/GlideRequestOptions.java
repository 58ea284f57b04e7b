package app.core;

import F1.g_2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.j_2;

import p1.m_2;

/**
 * Every override casts the parent's result to GlideRequestOptions, so chained calls keep this
 * type.
 */
public final class GlideRequestOptions extends g_2 {

    @Override
    public final F1.a_2 B() {
        return (GlideRequestOptions) super.B();
    }

    /**
     * Merges the given options through super.a. GlideRequestManager.p uses this to convert plain
     * options.
     */
    public final GlideRequestOptions withOptions(g_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final F1.a_2 a(F1.a_2 requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @Override
    public final F1.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final F1.a_2 c_4() {
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public final Object clone() {
        // clone() goes through c_4(), the same copy path as the override above.
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public final F1.a_2 d(Class clazz) {
        return (GlideRequestOptions) super.d(clazz);
    }

    @Override
    public final F1.a_2 e(m_2 downsampleStrategy) {
        return (GlideRequestOptions) super.e(downsampleStrategy);
    }

    @Override
    public final F1.a_2 f(w1.m_2 decodeFormat) {
        // Routed through w with key w1.m_2.g instead of the parent f, so the result passes through
        // this class's own w override.
        return (GlideRequestOptions) w(w1.m_2.g, decodeFormat);
    }

    @Override
    public final F1.a_2 g() {
        return (GlideRequestOptions) super.g();
    }

    @Override
    public final F1.a_2 i(Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.i(placeholderDrawable);
    }

    @Override
    public final F1.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final F1.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final F1.a_2 p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public final F1.a_2 s(int width, int height) {
        return (GlideRequestOptions) super.s(width, height);
    }

    @Override
    public final F1.a_2 t(Drawable errorDrawable) {
        return (GlideRequestOptions) super.t(errorDrawable);
    }

    @Override
    public final F1.a_2 u(j_2 transformation) {
        return (GlideRequestOptions) super.u(transformation);
    }

    @Override
    public final F1.a_2 w(
            n1.j_2 option, w1.m_2 value) {
        return (GlideRequestOptions) super.w(option, value);
    }

    @Override
    public final F1.a_2 x(I1.b_2 key) {
        return (GlideRequestOptions) super.x(key);
    }

    @Override
    public final F1.a_2 y() {
        return (GlideRequestOptions) super.y();
    }

    @Override
    public final F1.a_2 l() {
        // Sets G on this instance and returns it. The parent l() is not called, so no copy is made
        // here.
        this.G = true;
        return this;
    }
}
