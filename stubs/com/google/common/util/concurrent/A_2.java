// Stand-in for Guava's internal AsyncCallable, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.common.util.concurrent;

public interface A_2 extends AsyncCallable {
}
