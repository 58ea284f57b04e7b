// Stand-in for a library's internal host of saved-state callbacks (restore, save, activity results), under the name the
// app's code imports; reached only by library code that the app does not run.
package callbacks;

import android.content.Intent;
import android.os.Bundle;

public interface LifecycleHost {
    void restoreState(Bundle bundle);

    void saveState(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
