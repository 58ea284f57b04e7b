// Stand-in for DataStore's internal preference map, under the name the app's code imports; reached only by library code
// that the app does not run.
package W;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Map<e_2, Object> a = new LinkedHashMap<>();
}
