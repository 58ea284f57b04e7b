// Stand-in for the dependency-injection library's internal Factory, under the name the app's code
// imports; reached only by library code that the app does not run.
package app.di;

public interface Factory extends ScopedProvider {
}
