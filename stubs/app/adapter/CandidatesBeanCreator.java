// Stand-in for Firebase Crashlytics's internal report JSON transform, under the name the app's code imports; reached only by
// library code that the app does not run.
package app.adapter;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mapper.ResultMapper;
import report.EncodedMessage;

public final class CandidatesBeanCreator {
    public static final Encoder encoder = new Encoder();

    public static final class Encoder {
        public String encode(EncodedMessage message) {
            return String.valueOf(message);
        }
    }

    public static List parseArray(JsonReader reader, ResultMapper mapper) throws IOException {
        ArrayList list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(mapper.readFromJson(reader));
        }
        reader.endArray();
        return list;
    }

    public static Object parseFrame(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }
}
