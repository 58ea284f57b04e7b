package app.base;

import android.view.View;

/**
 * Kind 0 toggles select-all. Any other kind calls onCloseSelection. setupViews wires 0 to the
 * select-all icon and 1 to the close icon.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSelectionFragment fragment;

    public SelectionClickListener(BottomSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BottomSelectionFragment bottomSelectionFragment = fragment;
                // Flipped before the callback so onSelectAllChanged receives the new value.
                bottomSelectionFragment.allSelected = !bottomSelectionFragment.allSelected;
                bottomSelectionFragment = this.fragment;
                bottomSelectionFragment.onSelectAllChanged(bottomSelectionFragment.allSelected);
                return;
            default:
                fragment.onCloseSelection();
                return;
        }
    }
}
