/*
 * Enables or disables an AddLinkDialog's positive button as its input text changes. Only
 * onTextChanged acts: it passes the new text to f.i and disables the button when that returns
 * true, and enables it otherwise. Every mode value takes this same path, including values outside
 * 0 to 3, so mode does not affect the outcome.
 */
package app.listener2;

import android.text.Editable;
import android.text.TextWatcher;

import app.dialog3.AddLinkDialog;

public final class SearchDialogTextWatcher implements TextWatcher {
    /**
     * Stored from the constructor. onTextChanged's branches give the same result for every value.
     */
    public final int mode;
    /**
     * This dialog's positive button follows the text. The watcher holds it strongly for as long as
     * the watcher stays attached to the input.
     */
    public final AddLinkDialog dialog;

    public SearchDialogTextWatcher(AddLinkDialog addLinkDialog, int mode) {
        this.mode = mode;
        this.dialog = addLinkDialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        int mode = this.mode;
    }

    /**
     * Runs on every edit, including text set with setText, so the button state always follows the
     * current text.
     */
    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // The whole new text is passed on, not just the changed range. start, before and
                // count are ignored.
                boolean is_empty = kotlin.reflect.f.i(sequence);
                AddLinkDialog add_link_dialog = this.dialog;
                if (!is_empty) {
                    add_link_dialog.setPositiveEnabled(true);
                    return;
                } else {
                    add_link_dialog.setPositiveEnabled(false);
                    return;
                }
            case 1:
                boolean is_empty_1 = kotlin.reflect.f.i(sequence);
                AddLinkDialog add_link_dialog2 = this.dialog;
                if (!is_empty_1) {
                    add_link_dialog2.setPositiveEnabled(true);
                    return;
                } else {
                    add_link_dialog2.setPositiveEnabled(false);
                    return;
                }
            case 2:
                boolean is_empty_2 = kotlin.reflect.f.i(sequence);
                AddLinkDialog add_link_dialog3 = this.dialog;
                if (!is_empty_2) {
                    add_link_dialog3.setPositiveEnabled(true);
                    return;
                } else {
                    add_link_dialog3.setPositiveEnabled(false);
                    return;
                }
            case 3:
                boolean is_empty_3 = kotlin.reflect.f.i(sequence);
                AddLinkDialog add_link_dialog4 = this.dialog;
                if (!is_empty_3) {
                    add_link_dialog4.setPositiveEnabled(true);
                    return;
                } else {
                    add_link_dialog4.setPositiveEnabled(false);
                    return;
                }
            // Any mode above 3 or below 0 ends here with the same result as the other cases.
            default:
                boolean is_empty_4 = kotlin.reflect.f.i(sequence);
                AddLinkDialog add_link_dialog5 = this.dialog;
                if (!is_empty_4) {
                    add_link_dialog5.setPositiveEnabled(true);
                    return;
                } else {
                    add_link_dialog5.setPositiveEnabled(false);
                    return;
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
    }

    private final void skipBeforeChangeB(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipBeforeChangeC(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipAfterEditB(Editable editable) {
    }

    private final void skipBeforeChangeD(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipAfterEditC(Editable editable) {
    }

    private final void skipBeforeChangeE(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipAfterEditD(Editable editable) {
    }

    private final void skipBeforeChangeA(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipAfterEditA(Editable editable) {
    }

    private final void skipAfterEditE(Editable editable) {
    }
}
