// Stand-in for emoji2's internal font request loader, under the name the app's code imports;
// reached only by library code that the app does not run.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class n_2 implements h_2 {
    public final Object d = new Object();
    public ThreadPoolExecutor f;
}
