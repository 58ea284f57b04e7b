package analytics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app's event bus. Events are posted under an int code with an optional payload and observed
 * by code and payload type. An event without a payload carries an empty string, since the stream
 * holds no nulls; a null payload reaches no observer.
 */
public final class AnalyticsReporter {

    /**
     * One posted event.
     */
    public static final class Event {
        public final int code;
        public final Object data;

        public Event(int code, Object data) {
            this.code = code;
            this.data = data;
        }
    }

    public static final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();

    public static void report(int code) {
        report(code, "");
    }

    public static void report(int code, Object data) {
        bus.onNext(new Event(code, data));
    }

    /**
     * Payloads of the given code that are instances of cls, as posted from now on.
     */
    public static Observable observe(final int code, final Class cls) {
        return bus.filter(event -> event.code == code && cls.isInstance(event.data))
                .map(event -> cls.cast(event.data));
    }
}
