package app.fragment.error;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base exception for an improper use of a Fragment; keeps the fragment concerned.
 */
public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(final Fragment fragment, final String message) {
        super(message);
        // Rejects a null fragment after super(message), so subclasses must never pass null.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
