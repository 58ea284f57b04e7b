// Stand-in for Firebase Crashlytics's internal user data JSON object, under the name the app's code imports; reached only
// by library code that the app does not run.
package crash.persistence;

import org.json.JSONObject;

public final class UserJsonObject extends JSONObject {
}
