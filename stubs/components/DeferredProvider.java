// Stand-in for Firebase's internal OptionalProvider, under the name the app's code imports; reached only by
// library code that the app does not run.
package components;

import inject.ProviderHandler;

public final class DeferredProvider {
    public static final Object EMPTY = new Object();

    public Object delegate = EMPTY;
    public ProviderHandler handler;
}
