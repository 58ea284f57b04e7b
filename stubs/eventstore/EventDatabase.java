// Stand-in for Google's data transport library's internal event database helper (context, schema version, name), under
// the name the app's code imports; reached only by library code that the app does not run.
package eventstore;

import android.content.Context;

public final class EventDatabase {
    public static final int SCHEMA_VERSION = 1;
    public final Context context;
    public final int version;
    public final String name;

    public EventDatabase(Context context, int version, String name) {
        this.context = context;
        this.version = version;
        this.name = name;
    }
}
