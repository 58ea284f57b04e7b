package app.click;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogDismissListener;

/**
 * A list adapter with header and footer rows, kept by view type. Item positions handed to the
 * listeners do not count the headers.
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final SparseArray<View> headerViews = new SparseArray<>();
    public final SparseArray<View> footerViews = new SparseArray<>();
    public DialogDismissListener itemClickListener;
    public DialogDismissListener longClickListener;
}
