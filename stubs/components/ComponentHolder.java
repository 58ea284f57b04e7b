// Stand-in for FileDownloader's internal custom component holder, under the name the app's code imports; reached only by
// library code that the app does not run.
package components;

public final class ComponentHolder {
    public static final ComponentHolder INSTANCE = new ComponentHolder();

    public Object getIdGenerator() {
        return null;
    }
}
