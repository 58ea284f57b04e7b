// Stand-in for a library's internal edit text helper, under the name the app's code imports; reached only by library code
// that the app does not run.
package edittext;

import android.widget.EditText;

public final class TextInputHelper {
    public final EditText editText;

    public TextInputHelper(EditText editText) {
        this.editText = editText;
    }
}
