// Stand-in for emoji2's internal background loader, under the name the app's code imports;
// reached only by library code that the app does not run.
package emoji;

import android.content.Context;

public class EmojiInitializer {
    public final Context context;

    public EmojiInitializer(Context context) {
        this.context = context.getApplicationContext();
    }
}
