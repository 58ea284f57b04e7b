// Stand-in for a library's internal match rule, under the name the app's code imports; reached only by library code that
// the app does not run.
package matching;

public interface MatchRule {
}
