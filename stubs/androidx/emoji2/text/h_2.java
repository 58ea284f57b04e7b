// Stand-in for emoji2's internal metadata loader, under the name the app's code imports; reached
// only by library code that the app does not run.
package androidx.emoji2.text;

public interface h_2 {
    void a(j_2 callback);
}
