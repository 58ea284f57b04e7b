// Stand-in for Firebase Crashlytics's internal settings JSON transform, under the name the app's code imports; reached
// only by library code that the app does not run.
package q4;

import org.json.JSONException;
import org.json.JSONObject;

import e4.b_2;

public interface c_2 {
    a_2 d(b_2 clock, JSONObject json) throws JSONException;
}
