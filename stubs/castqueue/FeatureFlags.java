// Stand-in for the Cast SDK's internal feature list, under the name the app's code imports; reached
// only by library code that the app does not run.
package castqueue;

import feature.FeatureSpec;

public final class FeatureFlags {
    public static final FeatureSpec DICTIONARY = new FeatureSpec("dictionary", 1L);
}
