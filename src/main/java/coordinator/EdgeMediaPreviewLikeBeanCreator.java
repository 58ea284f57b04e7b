/*
 * Relays child add and remove events of a CoordinatorLayout to the listener stored in the layout's
 * H field, when one is set.
 */
package coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class EdgeMediaPreviewLikeBeanCreator implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout owner;
    
    public EdgeMediaPreviewLikeBeanCreator(CoordinatorLayout coordinatorLayout) {
        this.owner = coordinatorLayout;
    }
    
    @Override
    public final void onChildViewAdded(View view, View view2) {
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.owner.H;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }
    
    @Override
    public final void onChildViewRemoved(View view, View view2) {
        CoordinatorLayout coordinatorLayout = this.owner;
        // On removal the layout's u(2) runs first, so the extra listener is told only after that
        // call; additions are forwarded with no extra step.
        coordinatorLayout.u(2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.H;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
