// Stand-in for androidx.core's internal TypefaceCompat holder of its implementation, under the name the app's code
// imports; reached only by library code that the app does not run.
package typeface;

import typefaceimpl.TypefaceFactory;

public final class TypefaceCompatHolder {
    public static TypefaceFactory impl = new TypefaceFactory();

    private TypefaceCompatHolder() {
    }
}
