// Stand-in for Firebase Crashlytics's internal default settings transform, under the name the app's code imports; reached
// only by library code that the app does not run.
package app.callback;

import org.json.JSONObject;

import e4.b_2;
import q4.a_2;
import q4.c_2;

public class D implements c_2 {
    public final int kind;

    public D(int kind) {
        this.kind = kind;
    }

    @Override
    public a_2 d(b_2 clock, JSONObject json) {
        return new a_2(json);
    }
}
