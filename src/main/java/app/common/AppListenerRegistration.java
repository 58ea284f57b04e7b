/*
 * Holds the EdgesBeanCreator that one background-state registration refers to.
 */
package app.common;

public final class AppListenerRegistration {
    public final EdgesBeanCreator app;

    public AppListenerRegistration(EdgesBeanCreator app) {
        this.app = app;
    }
}
