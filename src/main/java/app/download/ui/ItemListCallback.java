/*
 * Callback that receives a list of items as a raw ArrayList.
 */
package app.download.ui;

import java.util.ArrayList;

public interface ItemListCallback {
    void onResult(ArrayList itemList);
}
