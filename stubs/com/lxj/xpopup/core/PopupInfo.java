// Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served): how a popup is placed and closed.
// A null Boolean means the default (true for the dismiss settings and the shadow).
package com.lxj.xpopup.core;

import android.view.View;

public final class PopupInfo {
    /** The view an attached popup opens below. */
    public View anchorView;
    /** Dims the screen behind the popup. */
    public Boolean hasShadowBg;
    public Boolean dismissOnBackPressed;
    public Boolean dismissOnTouchOutside;
    /** Set by callers that close the popup after a choice; the choice handlers close it. */
    public Boolean autoDismiss;
    public Boolean isRequestFocus;
    /** Set by callers that drop the popup once closed; a closed popup here holds nothing else. */
    public boolean destroyOnDismiss;
}
