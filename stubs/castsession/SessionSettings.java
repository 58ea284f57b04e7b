// Stand-in for the Cast SDK's internal session options, under the name the app's code imports;
// reached only by library code that the app does not run.
package castsession;

public class SessionSettings {
}
