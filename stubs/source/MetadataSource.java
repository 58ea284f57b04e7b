// Stand-in for Google's data transport library's internal transformer, under the name the app's code imports; reached only by
// library code that the app does not run.
package source;

public interface MetadataSource {
    Object apply(Object input);
}
