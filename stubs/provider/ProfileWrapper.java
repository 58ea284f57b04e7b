// Stand-in for the web view profile type of androidx.webkit's internals, under the name the app's
// code imports.
package provider;

public interface ProfileWrapper {
}
