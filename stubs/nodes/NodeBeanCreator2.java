// Stand-in for a library's internal task owner (it holds the dispatcher its tasks go to), under the name the app's code
// imports; reached only by library code that the app does not run.
package nodes;

public final class NodeBeanCreator2 {
    public Object dispatcher;
}
