// Stand-in for Guava's internal immutable list, under the name the app's code imports; reached only by library
// code that the app does not run.
package collect;

import java.util.ArrayList;

public class ItemList extends ArrayList {
}
