// Stand-in for emoji2's internal font request config, under the name the app's code imports;
// reached only by library code that the app does not run. No emoji font provider is installed
// here, so create finds none.
package androidx.emoji2.text;

import android.content.Context;

public final class f {
    public final Object b;

    public f(h_2 metadataLoader) {
        this.b = metadataLoader;
    }

    public static f create(Context context) {
        return null;
    }
}
