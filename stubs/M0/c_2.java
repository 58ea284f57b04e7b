// Stand-in for androidx.webkit's internal feature (name a; framework support a(), WebView support b()), under the name
// the app's code imports; reached only by library code that the app does not run.
package M0;

import java.util.LinkedHashSet;
import java.util.Set;

public class c_2 implements d_2 {
    public static final Set<d_2> c = new LinkedHashSet<>();
    public final String a;

    public c_2(String name) {
        this.a = name;
        c.add(this);
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }
}
