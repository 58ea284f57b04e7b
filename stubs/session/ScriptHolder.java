// Stand-in for the Cast SDK's internal session holder, under the name the app's code imports; reached only by library
// code that the app does not run.
package session;

public final class ScriptHolder {
    public Object session;
}
