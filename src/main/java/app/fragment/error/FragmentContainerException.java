package app.fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Thrown when a fragment is added to a container that is not a FragmentContainerView, or when a
 * fragment is added to a container through a <fragment> tag.
 */
public final class FragmentContainerException extends FragmentException {
    public final ViewGroup container;

    /**
     * layoutContainer 1 selects the non-FragmentContainerView message; any other value, including
     * 0, selects the fragment-tag message. Both messages embed the fragment and container
     * toString.
     */
    public FragmentContainerException(final Fragment fragment, final ViewGroup container, final int layoutContainer) {
        super(
                fragment,
                layoutContainer==1
                        ? "Attempting to add fragment " + fragment + " to container "
                        + container + " which is not a FragmentContainerView"
                        : "Attempting to use <fragment> tag to add fragment "
                        + fragment + " to container " + container);
        this.container = container;
    }
}
