// Stand-in for Firebase Crashlytics's internal settings transform of settings version 3, under the name the app's code
// imports; reached only by library code that the app does not run. It reads the settings as the default transform does.
package app.callback;

public class E_2 extends D {
    public E_2(int kind) {
        super(kind);
    }
}
