// Stand-in for Gson's internal ConstructorConstructor default-collection lambdas (private in the served Gson), under the
// name the app's code imports; reached only by library code that the app does not run.
package gson.internal;

public final class ConstructorConstructor {
    private ConstructorConstructor() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static Object j() {
        return null;
    }

    public static Object l() {
        return null;
    }

    public static Object p() {
        return null;
    }

    public static Object r() {
        return null;
    }

    public static Object t() {
        return null;
    }
}
