// Stand-in for the fragment library's internal FragmentManager state (the launched intent senders C, the fragment store
// c), under the name the app's code imports; reached only by library code that the app does not run.
package androidx.fragment.app;

import java.util.ArrayDeque;

import fragments.FragmentLookup;

public final class F_2 {
    public final ArrayDeque<C_2> C = new ArrayDeque<>();
    public final FragmentLookup c = new FragmentLookup();
}
