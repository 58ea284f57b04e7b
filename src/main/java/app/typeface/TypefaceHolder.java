package app.typeface;

import android.graphics.Typeface;

/** Told the typeface once a font has loaded. */
public interface TypefaceHolder {
    void onTypeface(Typeface typeface);
}
