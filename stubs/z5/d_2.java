// Stand-in for Play Billing's internal ProductDetailsResponseListener, under the name the app's code imports; reached only by
// library code that the app does not run.
package z5;

import c1.c_2;
import loader.DataLoader;

public interface d_2 {
    void sortAndSelectFirst(c_2 result, DataLoader details);
}
