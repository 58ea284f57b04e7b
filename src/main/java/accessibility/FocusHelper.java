/*
 * Exposes a host's virtual accessibility nodes by answering node lookups, focus queries and
 * actions from the VirtualViewHelper passed in. Focus state lives in the helper's
 * accessibilityFocusedId and keyboardFocusedId, where Integer.MIN_VALUE means no node holds that
 * focus. Action handling updates these ids, redraws the host view and sends events through the
 * helper.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import chips.ClickTouchHelper;

import java.util.WeakHashMap;

import nodes.NodeInfo;

import app.instagram.events.RequestHolder;

import view.ViewCompat;

public final class FocusHelper extends RequestHolder {
    public final VirtualViewHelper host;

    public FocusHelper(VirtualViewHelper helper) {
        super(7);
        this.host = helper;
    }

    @Override
    public final NodeInfo createNodeInfo(int i) {
        // Each call obtains a new AccessibilityNodeInfo from the helper's node for virtual id i
        // and wraps it in a NodeInfo.
        return new NodeInfo(AccessibilityNodeInfo.obtain(this.host.obtainNodeInfo(i).info));
    }

    @Override
    public final NodeInfo findFocus(int i) {
        VirtualViewHelper helper = this.host;
        // A focus type of 2 selects the accessibility-focused id; every other value selects the
        // keyboard-focused id.
        int i2 = i == 2 ? helper.accessibilityFocusedId : helper.keyboardFocusedId;
        if (i2 == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(i2);
    }

    @Override
    public final boolean performAccessibilityAction(int i, int i2, Bundle bundle) {
        VirtualViewHelper helper = this.host;
        View view = helper.hostView;
        // Virtual id -1 stands for the host itself, so the action goes to the real View rather
        // than to the helper.
        if (i == -1) {
            // Reading this field triggers class initialization
            WeakHashMap weakHashMap = ViewCompat.viewMap;
            return view.performAccessibilityAction(i2, bundle);
        }
        boolean z = true;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 64) {
                    if (i2 != 128) {
                        // Every action other than 1, 2, 64 and 128 reaches this cast, so the
                        // helper must be a ClickTouchHelper before the action is checked. Only
                        // action 16 on virtual id 0 clicks the clickTarget; anything else returns
                        // false.
                        ClickTouchHelper clickHelper = (ClickTouchHelper) helper;
                        if (i2 != 16 || i != 0) {
                            return false;
                        }
                        return clickHelper.clickTarget.performClick();
                    } else if (helper.accessibilityFocusedId != i) {
                        return false;
                    } else {
                        helper.accessibilityFocusedId = Integer.MIN_VALUE;
                        helper.hostView.invalidate();
                        helper.sendEvent(i, 65536);
                        return true;
                    }
                }
                AccessibilityManager accessibilityManager = helper.accessibilityManager;
                // Accessibility focus is granted only while accessibility and touch exploration
                // are both enabled.
                if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                    return false;
                }
                int i3 = helper.accessibilityFocusedId;
                if (i3 == i) {
                    return false;
                }
                // The old node is cleared first and gets its own cleared event, so at most one
                // virtual node is reported as focused.
                if (i3 != Integer.MIN_VALUE) {
                    helper.accessibilityFocusedId = Integer.MIN_VALUE;
                    helper.hostView.invalidate();
                    helper.sendEvent(i3, 65536);
                }
                helper.accessibilityFocusedId = i;
                view.invalidate();
                helper.sendEvent(i, 32768);
                return z;
            }
            z = helper.clearKeyboardFocus(i);
        } else if (!helper.requestKeyboardFocus(i)) {
            z = false;
        }
        return z;
    }
}
