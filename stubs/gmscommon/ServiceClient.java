// Stand-in for Play services' internal service client, under the name the app's code imports;
// reached only by library code that the app does not run.
package gmscommon;

public abstract class ServiceClient {
    public abstract Object getService();
}
