package app.resources;

import app.helper.ResourceHelper;

/** Holds the one ResourceHelper of the process. */
public final class AppResources {
    public static final ResourceHelper ResourceHolder = new ResourceHelper();
}
