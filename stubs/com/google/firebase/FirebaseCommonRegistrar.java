// Stand-in for Firebase's internal FirebaseCommonRegistrar helpers, under the name the app's code imports; reached only by
// library code that the app does not run.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** Cleans an installer package name for a version header. */
    public static String a(String name) {
        return name.replace(' ', '_').replace('/', '_');
    }
}
