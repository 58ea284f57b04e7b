// Stand-in for an ad SDK short name that the shrunk build used for small shared helpers: the
// clock, message building, menu visibility and the error for an unexpected list item.
package com.google.android.gms.internal.ads;

import android.view.Menu;

import java.util.List;

public final class ql {
    /** The current time in milliseconds. */
    public static long f() {
        return System.currentTimeMillis();
    }

    /** The error for the item at index, which the caller did not expect to find. */
    public static RuntimeException i(int index, List list) {
        return new IllegalStateException("Unexpected item at " + index + ": " + list.get(index));
    }

    public static String k(int value, String message) {
        return message + value;
    }

    public static String l(String message, StringBuilder details) {
        return message + details;
    }

    /** Sets the visibility of two menu items. */
    public static void r(Menu menu, int firstId, boolean firstVisible, int secondId, boolean secondVisible) {
        menu.findItem(firstId).setVisible(firstVisible);
        menu.findItem(secondId).setVisible(secondVisible);
    }
}
