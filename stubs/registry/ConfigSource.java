// Stand-in for Firebase's internal component, under the name the app's code imports; reached only by
// library code that the app does not run.
package registry;

import components.ConfigListener;

public final class ConfigSource {
    public final ConfigListener factory;

    public ConfigSource(ConfigListener factory) {
        this.factory = factory;
    }
}
