// Stand-in for emoji2's internal font request loader (its context, font provider helper, lock and callback), under the
// name the app's code imports; reached only by library code that the app does not run.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

import java.util.concurrent.ThreadPoolExecutor;

import fonthelper.PendingPurchasesSupport;

public abstract class n_2 implements h_2 {
    public Context a;
    public PendingPurchasesSupport c;
    public final Object d = new Object();
    public ThreadPoolExecutor f;
    public EmojiCompat.MetadataRepoLoaderCallback h;

    /** The font to load; there is no font provider here. */
    public FontInfo c() {
        return null;
    }

    /** Ends the load. */
    public void b() {
    }
}
