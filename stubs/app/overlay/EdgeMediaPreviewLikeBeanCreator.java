// Stand-in for the ads SDK's internal overlay owner (the view it shows), under the name the app's code imports; reached
// only by library code that the app does not run.
package app.overlay;

import android.view.View;

public final class EdgeMediaPreviewLikeBeanCreator {
    public View view;
}
