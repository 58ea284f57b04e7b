// Stand-in for the media router's internal route controller, under the name the app's code imports; reached only by
// library code that the app does not run.
package m0;

public class m_2 {
}
