// Stand-in for Firebase Crashlytics's internal JSON object parser, under the name the app's code imports; reached only by
// library code that the app does not run.
package mapper;

import android.util.JsonReader;

import java.io.IOException;

public interface ResultMapper {
    Object readFromJson(JsonReader reader) throws IOException;
}
