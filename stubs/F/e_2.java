// Stand-in for the shrunk build's outlined message builders, under the name the app's code imports; reached only by
// library code that the app does not run.
package F;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder r(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static String e(int firstValue, int secondValue, String first, String second) {
        return first + firstValue + second + secondValue;
    }
}
