// Stand-in for a library's internal event object, under the name the app's code imports; reached only by library code
// that the app does not run.
package events;

public final class CallbackEvent {
}
