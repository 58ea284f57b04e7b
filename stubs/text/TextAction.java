// Stand-in for a library's internal consumer (told one value), under the name the app's code imports; reached only by
// library code that the app does not run.
package text;

public interface TextAction {
    void accept(Object value);
}
