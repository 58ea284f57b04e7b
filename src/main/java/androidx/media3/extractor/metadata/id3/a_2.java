/*
 * Bundles many unrelated single-method callbacks into one class: SQL and cursor mapping, JSON
 * parsing of build-id mappings, object construction, text copying, executor lookup, frame
 * predicates and error reporting. Methods that switch on the selector fixed at construction pick
 * one behaviour per instance, each with a default for unlisted values. The accept, readFromJson
 * and onFailure methods ignore the selector. Callers must pass arguments of the type the chosen
 * case casts to.
 */
package androidx.media3.extractor.metadata.id3;

import components.SuggestRequest;

import transport.DownloadRequest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import media3.internal.Mp3Extractor;

import builders.ParseTask;

import components.ConfigListener;
import components.LazyValue;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.google.android.gms.internal.ads.ql;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import consumers.ValueCallback;

import concurrency.MainThreadExecutor;

import app.callback.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import listeners.FailureListener;

import mappings.BuildIdMapping;

import app.metrics.ValueHolder;

import mapper.ResultMapper;

import priorities.PriorityCodes;

import inject.ProviderHandler;
import inject.ValueProvider;

import text.TextAction;
import text.TextHandler;

import toast.ToastUtils;

public final class a_2 implements Id3Decoder.FramePredicate, ProviderHandler, ObjectConstructor, ResultCallback,
        ValueCallback, ConfigListener, FailureListener, TextAction, TextHandler, ResultMapper
{
    // Selects which behaviour each callback method performs.
    public final int s;

    public a_2(final int s) {
        this.s = s;
    }

    private final void d(final ValueProvider provider) {}

    @Override
    public void accept(final Object o) {
        // Casts the argument to Throwable, so any other type throws ClassCastException before a
        // toast is shown.
        ToastUtils.show(((Throwable)o).getMessage());
    }

    @Override
    public Object apply(final Object o) {
        switch (s) {
            default: {
                // Used for every selector except 18 and 19.
                return ((ValueHolder) o).value;
            }
            case 19: {
                // True when the cursor holds at least one row.
                return ((Cursor) o).getCount() > 0;
            }
            case 18: {
                // The join keeps only contexts referenced by at least one event, and distinct
                // stops a context with many events from appearing more than once.
                final Cursor rawQuery = ((SQLiteDatabase)o).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    final ArrayList list = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        final ParseTask builder = DownloadRequest.builder();
                        // Columns 1 to 3 are backend name, priority and extras; the id in column 0
                        // is selected but not read.
                        builder.setBackendName(rawQuery.getString(1));
                        builder.priority = PriorityCodes.fromValue(rawQuery.getInt(2));
                        final String string = rawQuery.getString(3);
                        byte[] extras;
                        // A null extras column stays null instead of being decoded; other values
                        // are decoded with Base64's default flags.
                        if (string == null) {
                            extras = null;
                        }
                        else {
                            extras = Base64.decode(string, 0);
                        }
                        builder.extras = extras;
                        list.add(builder.build());
                    }
                    return list;
                }
                finally {
                    // Closing in finally releases the cursor even when decoding or building
                    // throws.
                    rawQuery.close();
                }
            }
        }
    }

    @Override
    public void handle(final ValueProvider provider) {
        // Selector 2 does nothing; every other selector reads the provider, with getClass
        // rejecting null, and then throws ClassCastException.
        switch (s) {
            case 2:
                return;
            default: {
                provider.get().getClass();
                throw new ClassCastException();
            }
        }
    }

    @Override
    public void onResult(final String text) {
        switch (this.s) {
            default: {
                // Any selector outside 12 to 16 copies all text through the object model.
                DownloadObjectModel.copyAllText(text);
                return;
            }
            case 16: {
                DownloadObjectModel.copyTitleText(text);
                return;
            }
            case 15: {
                DownloadObjectModel.copyTagText(text);
                return;
            }
            case 14: {
                DownloadModel.callCopyTitle(text);
                return;
            }
            case 13: {
                DownloadModel.callCopyTag(text);
                return;
            }
            case 12: {
                DownloadModel.callCopyAll(text);
                return;
            }
        }
    }

    @Override
    public Object construct() {
        // Selectors 3 to 10 each pick a different factory method, and any other value uses t().
        switch (s) {
            default: {
                return ConstructorConstructor.t();
            }
            case 10: {
                return ConstructorConstructor.r();
            }
            case 9: {
                return ConstructorConstructor.l();
            }
            case 8: {
                return ConstructorConstructor.b();
            }
            case 7: {
                return ConstructorConstructor.h();
            }
            case 6: {
                return ConstructorConstructor.a();
            }
            case 5: {
                return ConstructorConstructor.j();
            }
            case 4: {
                return ConstructorConstructor.c();
            }
            case 3: {
                return ConstructorConstructor.p();
            }
        }
    }

    @Override
    public Object readFromJson(final JsonReader jsonReader) throws IOException {
        // Reads one JSON object; unknown keys are skipped, and a repeated key keeps its last
        // value.
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            // getClass fails fast with a NullPointerException if the name is null.
            nextName.getClass();
            switch (nextName) {
                case "arch": {
                    arch = jsonReader.nextString();
                    if (arch != null) {
                        continue;
                    }
                    throw new NullPointerException("Null arch");
                }
                case "buildId": {
                    buildId = jsonReader.nextString();
                    if (buildId != null) {
                        continue;
                    }
                    throw new NullPointerException("Null buildId");
                }
                case "libraryName": {
                    libraryName = jsonReader.nextString();
                    if (libraryName != null) {
                        continue;
                    }
                    throw new NullPointerException("Null libraryName");
                }
                default: {
                    jsonReader.skipValue();
                    continue;
                }
            }
        }
        jsonReader.endObject();
        // All three properties are required; each missing one is appended with a leading space, so
        // an object holding only arch reports libraryName and buildId together.
        if (arch != null && libraryName != null && buildId != null) {
            return new BuildIdMapping(arch, libraryName, buildId);
        }
        final StringBuilder sb = new StringBuilder();
        if (arch == null) {
            sb.append(" arch");
        }
        if (libraryName == null) {
            sb.append(" libraryName");
        }
        if (buildId == null) {
            sb.append(" buildId");
        }
        throw new IllegalStateException(ql.l("Missing required properties:", sb));
    }

    @Override
    public boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
        switch (s) {
            default: {
                // Every selector other than 0 uses the MP3 extractor's check.
                return Mp3Extractor.b(n, n2, n3, n4, n5);
            }
            case 0: {
                // Selector 0 defers to Id3Decoder.NO_FRAMES_PREDICATE.
                return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(n, n2, n3, n4, n5);
            }
        }
    }

    @Override
    public Object create(final SuggestRequest suggestRequest) {
        // The request argument is ignored; selectors 20, 21 and 22 return the executors held in a,
        // c and b, in that order, and any other value returns the main-thread executor.
        switch (s) {
            case 20: {
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            }
            case 21: {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 22: {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }
            default: {
                final LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        // Failures are only logged under the Crashlytics tag, not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", ex);
    }
}
