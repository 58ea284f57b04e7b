// Stand-in for Google's data transport library's internal schedule callback (told the error of a scheduled send, or null),
// under the name the app's code imports; reached only by library code that the app does not run.
package transport.result;

public interface ResultCallback {
    void complete(Exception error);
}
