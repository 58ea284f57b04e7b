// Stand-in for DataStore's internal preference key, under the name the app's code imports; reached only by library code
// that the app does not run.
package W;

public final class e_2 {
    public final String a;

    public e_2(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && a.equals(((e_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
