// Stand-in for the fragment library's internal fragment store (a fragment by its who-string), under the name the app's
// code imports; reached only by library code that the app does not run.
package fragments;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class FragmentLookup {
    public final Map<String, Fragment> byWho = new HashMap<>();

    public Fragment findByWho(String who) {
        return byWho.get(who);
    }
}
