package app.pending;

import com.android.model.DownloadModel;

import java.util.ArrayList;

/**
 * Hands the items to show from a list screen to ShowActivity without putting them in the intent.
 * items is what ShowActivity pages through; model is set when the items belong to one download,
 * and is null for a plain list.
 */
public final class PendingTasks {
    public final int kind;
    public ArrayList items;
    public DownloadModel model;

    public PendingTasks(int kind) {
        this.kind = kind;
    }

    public final void setItems(ArrayList items) {
        this.model = null;
        this.items = items;
    }

    public final void setPending(DownloadModel model) {
        this.model = model;
        this.items = new ArrayList(model.getDownloadItemModels());
    }
}
