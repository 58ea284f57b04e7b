/*
 * Callback that receives a switch together with its new on or off state.
 */
package app.download.ui;

import android.widget.Switch;

public interface SwitchToggleListener {

    void onSwitchToggled(Switch s, boolean on);
}
