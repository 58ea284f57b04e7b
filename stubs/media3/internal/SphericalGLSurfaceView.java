// Stand-in for media3's internal SphericalGLSurfaceView lambda, under the name the app's code imports; reached only by
// library code that the app does not run.
package media3.internal;

import android.graphics.SurfaceTexture;

public final class SphericalGLSurfaceView {
    public static void b(SphericalGLSurfaceView view, SurfaceTexture texture) {
    }
}
