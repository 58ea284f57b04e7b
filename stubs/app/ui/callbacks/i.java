// Stand-in for the media router's internal route descriptor (its id d()), under the name the app's code imports; reached
// only by library code that the app does not run.
package app.ui.callbacks;

public final class i {
    private final String id;

    public i(String id) {
        this.id = id;
    }

    public String d() {
        return id;
    }
}
