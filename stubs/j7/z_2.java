// Stand-in for kotlinx.coroutines's internal job, under the name the app's code imports; reached only by
// library code that the app does not run.
package j7;

public interface z_2 extends b0_2 {
}
