// Stand-in for Google's data transport library's internal transport backend, under the name the app's code imports;
// reached only by library code that the app does not run.
package transport.backend;

public interface TransportBackend {
}
