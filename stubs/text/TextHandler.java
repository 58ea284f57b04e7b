// Stand-in for a library's internal callback interface, under the name the app's code imports; the code names none of
// its members, and only library code that the app does not run reaches it.
package text;

public interface TextHandler {
}
