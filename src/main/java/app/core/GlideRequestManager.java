package app.core;

import C1.l_2;

import F1.g_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

public final class GlideRequestManager extends n_2 {

    public GlideRequestManager(com.bumptech.glide.b_2 glide, C1.g_2 lifecycle, l_2 node, Context context) {
        super(glide, lifecycle, node, context);
    }

    @Override
    public final m_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final m_2 k(Class resourceClass) {
        // Every k() returns a GlideRequestBuilder. That is why the casts in l(), loadUri and
        // loadString hold.
        return new GlideRequestBuilder(s, this, resourceClass, t);
    }

    @Override
    public final void p(g_2 requestOptions) {
        // Plain options are wrapped first, so the options passed on are always
        // GlideRequestOptions.
        if (requestOptions instanceof GlideRequestOptions) {
            super.p(requestOptions);
        } else {
            super.p(new GlideRequestOptions().withOptions(requestOptions));
        }
    }

    public final GlideRequestBuilder loadUri(Uri path) {
        // Both loaders request Drawable results and differ only in the source type passed to M.
        return (GlideRequestBuilder) ((GlideRequestBuilder) k(Drawable.class)).M(path);
    }

    public final GlideRequestBuilder loadString(String path) {
        return (GlideRequestBuilder) ((GlideRequestBuilder) k(Drawable.class)).M(path);
    }
}
