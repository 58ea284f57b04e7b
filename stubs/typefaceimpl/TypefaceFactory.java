// Stand-in for androidx.core's internal TypefaceCompat implementation (a typeface from font files), under the name the
// app's code imports; reached only by library code that the app does not run.
package typefaceimpl;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class TypefaceFactory {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        return null;
    }
}
