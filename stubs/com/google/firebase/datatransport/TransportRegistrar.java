// Stand-in for Firebase's internal TransportRegistrar factories, under the name the app's code imports; reached only by
// library code that the app does not run.
package com.google.firebase.datatransport;

import components.SuggestRequest;

public final class TransportRegistrar {
    public static Object a(SuggestRequest container) {
        return null;
    }

    public static Object b(SuggestRequest container) {
        return null;
    }

    public static Object c(SuggestRequest container) {
        return null;
    }
}
