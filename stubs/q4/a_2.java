// Stand-in for Firebase Crashlytics's internal settings (the JSON they were read from), under the name the app's code
// imports; reached only by library code that the app does not run.
package q4;

import org.json.JSONObject;

public final class a_2 {
    public final JSONObject json;

    public a_2(JSONObject json) {
        this.json = json;
    }
}
