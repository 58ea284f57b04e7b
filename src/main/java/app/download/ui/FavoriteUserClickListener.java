/*
 * Click handler for a favorite user row or its checkbox that syncs the model's selected flag with
 * the checkbox and then notifies the adapter's listener when one is set.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;

import com.android.model.FavoriteUserModel;

import app.fragment.callback.FavoriteUserCallback;

public final class FavoriteUserClickListener implements View.OnClickListener {
    public final int action;
    public final FavoriteAdapter adapter;
    public final CheckBox checkBox;
    public final FavoriteUserModel model;

    public FavoriteUserClickListener(FavoriteAdapter adapter, CheckBox checkBox, FavoriteUserModel model, int action) {
        this.action = action;
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Click on the item view: toggle the checkbox
            case 0: {
                FavoriteAdapter adapter = this.adapter;
                adapter.getClass();
                CheckBox checkBox = this.checkBox;
                // Tapping the row does not touch the checkbox, so the new state is computed here
                // and applied to both model and checkbox.
                boolean isChecked = !checkBox.isChecked();
                FavoriteUserModel item = model;
                item.setSelected(isChecked);
                checkBox.setChecked(isChecked);
                // adapter.listener must be a FavoriteUserCallback or null, otherwise the cast
                // throws.
                FavoriteUserCallback listener = (FavoriteUserCallback) adapter.listener;
                if (listener != null) {
                    listener.invoke();
                    return;
                }
                return;
            }
            // Click on the checkbox itself: take over its new state
            default: {
                FavoriteAdapter adapter = this.adapter;
                adapter.getClass();
                // By the time onClick runs the checkbox has toggled itself, so its state is just
                // copied into the model.
                boolean isChecked = checkBox.isChecked();
                FavoriteUserModel item = model;
                item.setSelected(isChecked);
                FavoriteUserCallback listener = (FavoriteUserCallback) adapter.listener;
                if (listener != null) {
                    listener.invoke();
                }
            }
        }
    }
}
