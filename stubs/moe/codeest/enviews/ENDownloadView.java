// Stand-in for ENDownloadView (moe.codeest:enviews, not served), the player's loading indicator:
// a spinning progress bar whose state is 1 while loading (c) and 0 once reset (b).
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ENDownloadView extends ProgressBar {
    private int currentState;

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Resets the indicator. */
    public void b() {
        currentState = 0;
    }

    /** Starts the loading state. */
    public void c() {
        currentState = 1;
    }
}
