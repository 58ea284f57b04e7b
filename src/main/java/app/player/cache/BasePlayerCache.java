/*
 * Abstract base with no members of its own; subclasses must implement every PlayerCache method.
 */
package app.player.cache;

public abstract class BasePlayerCache implements PlayerCache {
}
