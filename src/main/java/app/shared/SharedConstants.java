/*
 * Exposes a single static ThreadPoolConfig instance shared across the application.
 */
package app.shared;

import app.concurrent.ThreadPoolConfig;

public abstract class SharedConstants
{
    public static final ThreadPoolConfig defaultPool = new ThreadPoolConfig(1);
}
