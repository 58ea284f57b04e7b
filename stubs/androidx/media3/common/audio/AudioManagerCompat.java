// Stand-in for media3's internal AudioManagerCompat, under the name the app's code imports; reached only by
// library code that the app does not run.
package androidx.media3.common.audio;

import android.content.Context;

import androidx.media3.common.util.ConditionVariable;

public final class AudioManagerCompat {
    public static void a(Context context, ConditionVariable ready) {
        ready.open();
    }
}
