/*
 * Provider type that CachedProvider implements and its of() returns; declares nothing itself.
 */
package app.di;

public interface ScopedProvider extends N6.a_2 {}
