// Stand-in for Guava's AsyncFunction under the short name the shrunk build gave it; reached only
// by library code that the app does not run.
package com.google.common.util.concurrent;

public interface B_2 extends AsyncFunction {
}
