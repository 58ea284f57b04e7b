/*
 * Click handler for a favorite tag row or its checkbox that keeps the model's selected flag in
 * step with the checkbox, then notifies the adapter's listener if one is set.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;

import com.android.model.FavoriteTagModel;

import app.fragment.callback.FavoriteTagCallback;

public final class FavoriteTagClickListener2 implements View.OnClickListener {
    public final int action;
    public final FavoriteAdapter adapter;
    public final CheckBox checkBox;
    public final FavoriteTagModel model;

    public FavoriteTagClickListener2(FavoriteAdapter adapter, CheckBox checkBox, FavoriteTagModel model, int action) {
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
                // A tap on the row leaves the checkbox alone, so the state is flipped here and
                // written to both model and view.
                boolean isChecked = !checkBox.isChecked();
                FavoriteTagModel item = model;
                item.setSelected(isChecked);
                checkBox.setChecked(isChecked);
                // adapter.listener must be a FavoriteTagCallback or null, or this cast fails.
                FavoriteTagCallback listener = (FavoriteTagCallback) adapter.listener;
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
                // The checkbox has already toggled itself before onClick runs, so its current
                // state is copied to the model.
                boolean isChecked = checkBox.isChecked();
                FavoriteTagModel item = model;
                item.setSelected(isChecked);
                FavoriteTagCallback listener = (FavoriteTagCallback) adapter.listener;
                if (listener != null) {
                    listener.invoke();
                }
            }
        }
    }
}
