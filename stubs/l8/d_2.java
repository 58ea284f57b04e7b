// Stand-in for retrofit's RxJava adapter result as the shrunk build built it, under the name the app's code imports;
// reached only by library code that the app does not run.
package l8;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
