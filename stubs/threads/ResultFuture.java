// Stand-in for Firebase's internal task completion source, under the name the app's code imports; reached only by
// library code that the app does not run.
package threads;

public abstract class ResultFuture {
    public abstract void set(Object result);

    public abstract void setException(Exception e);
}
