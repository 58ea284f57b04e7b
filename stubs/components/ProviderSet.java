// Stand-in for Firebase's internal LazySet, under the name the app's code imports; reached only by
// library code that the app does not run.
package components;

import java.util.Set;

public final class ProviderSet {
    public Set values;
    public Set providers;
}
