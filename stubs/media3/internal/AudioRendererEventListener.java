// Stand-in for media3's internal AudioRendererEventListener.EventDispatcher lambdas, under the name the app's code imports; reached only by
// library code that the app does not run.
package media3.internal;

public final class AudioRendererEventListener {
    public static final class EventDispatcher {
        public static void a(EventDispatcher dispatcher, boolean skipSilenceEnabled) {
        }

        public static void m(EventDispatcher dispatcher, String decoderName) {
        }
    }
}
