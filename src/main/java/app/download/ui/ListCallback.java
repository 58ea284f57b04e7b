/*
 * Callback interface that hands a loaded, untyped list of items back to its caller.
 */
package app.download.ui;

import java.util.ArrayList;

public interface ListCallback {
    void onItemsLoaded(ArrayList items);
}
