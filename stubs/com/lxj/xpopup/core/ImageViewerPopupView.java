// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, not served), with only what the
// app's decompiled code reads: the shown items (T) and the position of the current one. The app
// opens no such viewer, so it stays empty.
package com.lxj.xpopup.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    public final List T = new ArrayList();
    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public int getRealPosition() {
        return 0;
    }
}
