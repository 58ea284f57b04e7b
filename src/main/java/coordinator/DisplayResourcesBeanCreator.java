/*
 * Serves as a base class of callbacks that a coordinator layout can call for a child view; every
 * hook returns false, does nothing or returns an empty saved state, so a subclass overrides only
 * the ones it needs. Two hooks forward to simpler ones: k passes its second int to j only when its
 * last argument is 0, and p asks o with its first int only when its last argument is 0.
 * EdgeMediaToCaptionBeanCreator calls c with itself whenever it attaches an instance.
 */
package coordinator;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DisplayResourcesBeanCreator {
    
    public boolean a(View view, Rect rect) {
        return false;
    }
    
    public boolean b(View view, View view2) {
        return false;
    }
    
    public void c(EdgeMediaToCaptionBeanCreator params) {
    }
    
    public boolean d(CoordinatorLayout coordinatorLayout, View view, View view2) {
        return false;
    }
    
    public boolean e(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }
    
    public boolean f(CoordinatorLayout coordinatorLayout, View view, int i) {
        return false;
    }
    
    public boolean g(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        return false;
    }
    
    public boolean h(View view) {
        return false;
    }
    
    public void i(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int[] iArr, int i2) {
    }
    
    public void j(int i, View view) {
    }
    
    /**
     * A nonzero i5 drops the call, so an override of j only sees calls made with i5 of 0; with i5
     * = 1 nothing happens.
     */
    public void k(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int i3, int i4, int i5) {
        if (i5 == 0) {
            j(i2, view);
        }
    }
    
    public boolean l(CoordinatorLayout coordinatorLayout, View view, Rect rect, boolean z) {
        return false;
    }
    
    public void m(View view, Parcelable parcelable) {
    }
    
    /**
     * Returns the platform's empty saved state instead of null, so a default instance adds no
     * state of its own.
     */
    public Parcelable n(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }
    
    public boolean o(int i) {
        return false;
    }
    
    /**
     * Answers false for any nonzero i2; for i2 = 0 the result is whatever o returns for i, which
     * is false unless a subclass overrides o.
     */
    public boolean p(CoordinatorLayout coordinatorLayout, View view, View view2, View view3, int i, int i2) {
        if (i2 == 0) {
            return o(i);
        }
        return false;
    }
    
    public void q(CoordinatorLayout coordinatorLayout, View view, View view2, int i) {
    }
    
    public boolean r(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }
}
