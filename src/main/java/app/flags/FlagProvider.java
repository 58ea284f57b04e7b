/*
 * Binder interface for reading typed flag values by name, each with a caller-supplied default and
 * an int source, plus an init call that takes a NodeBeanCreator.
 */
package app.flags;

import android.os.IInterface;

import wrapper.NodeBeanCreator;

public interface FlagProvider extends IInterface {
    boolean getBooleanFlagValue(String name, boolean defaultValue, int source);

    int getIntFlagValue(String name, int defaultValue, int source);

    long getLongFlagValue(String name, long defaultValue, int source);

    String getStringFlagValue(String name, String defaultValue, int source);

    void init(NodeBeanCreator wrappedNode);
}
