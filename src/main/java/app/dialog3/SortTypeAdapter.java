/*
 * Shared flow-layout adapter for five sort dialogs. kind decides which dialog type the weak
 * dialogRef must hold: 0 DownloadSortDialog, 1 TagSortDialog, 2 AuthorSortDialog, 3
 * AuthorSortDialog2, and anything else ContentSortDialog. createView inflates an outlined tag for
 * each FilterContentSortTypeModel. bindView gives a position the filled style and copies its sort
 * string into the dialog's selectedFilter. setUnselectedStyle brings back the outlined look. Every
 * branch does the same work and differs only in the cast. Owners assign dialogRef right after
 * construction.
 */
package app.dialog3;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adapter.SortSelector;
import app.download.ui.ViewHelper;
import app.helper.ResourceHelper;
import app.resources.AppResources;

import com.android.model.FilterContentModel;
import com.android.model.FilterContentSortTypeModel;

import java.lang.ref.WeakReference;
import java.util.List;

import videodownloader.instagram.videosaver.R;

public final class SortTypeAdapter extends SortSelector {
    /**
     * Because the reference is weak, the adapter does not keep its dialog reachable. Once it is
     * cleared, createView returns null and the other methods do nothing. The field is null until
     * the owner assigns it, and any method called before that throws NullPointerException.
     */
    public WeakReference dialogRef;
    // Selects which sort dialog owns this adapter
    public final int kind;

    /**
     * items goes to SortSelector and is read back as this.items in bindView, so bindView positions
     * index into this same list. kind must match the dialog later put in dialogRef, or the casts
     * below throw ClassCastException.
     */
    public SortTypeAdapter(int kind, List items) {
        super(items);
        this.kind = kind;
    }

    @Override
    public final TextView createView(Object item) {
        switch (this.kind) {
            case 0: {
                FilterContentSortTypeModel model = (FilterContentSortTypeModel) item;
                // Kind 0 expects a DownloadSortDialog. A dialog of another type throws
                // ClassCastException here instead of being treated as missing.
                Dialog dialog = (DownloadSortDialog) this.dialogRef.get();
                TextView textView = null;
                if (dialog != null) {
                    // The item layout is inflated with the dialog's context and a null parent, so
                    // the root layout parameters in item_text are not applied at this point.
                    textView = (TextView) LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_text, null);
                    textView.setText(model.getLabel());
                    ResourceHelper res = AppResources.ResourceHolder;
                    // The 1dp border drawable with the primary color as text is the unselected
                    // look, the same one setUnselectedStyle restores.
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return textView;
            }
            case 1: {
                FilterContentSortTypeModel model = (FilterContentSortTypeModel) item;
                // Kind 1 expects a TagSortDialog; the rest matches kind 0.
                Dialog dialog = (TagSortDialog) this.dialogRef.get();
                TextView textView = null;
                if (dialog != null) {
                    textView = (TextView) LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_text, null);
                    textView.setText(model.getLabel());
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return textView;
            }
            case 2: {
                FilterContentSortTypeModel model = (FilterContentSortTypeModel) item;
                // Kind 2 expects an AuthorSortDialog.
                Dialog dialog = (AuthorSortDialog) this.dialogRef.get();
                TextView textView = null;
                if (dialog != null) {
                    textView = (TextView) LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_text, null);
                    textView.setText(model.getLabel());
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return textView;
            }
            case 3: {
                FilterContentSortTypeModel model = (FilterContentSortTypeModel) item;
                // Kind 3 expects an AuthorSortDialog2.
                Dialog dialog = (AuthorSortDialog2) this.dialogRef.get();
                TextView textView = null;
                if (dialog != null) {
                    textView = (TextView) LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_text, null);
                    textView.setText(model.getLabel());
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return textView;
            }
            default: {
                FilterContentSortTypeModel model = (FilterContentSortTypeModel) item;
                // Every kind outside 0 to 3, negatives included, lands here and expects a
                // ContentSortDialog.
                Dialog dialog = (ContentSortDialog) this.dialogRef.get();
                TextView textView = null;
                if (dialog != null) {
                    textView = (TextView) LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_text, null);
                    textView.setText(model.getLabel());
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return textView;
            }
        }
    }

    @Override
    public final void bindView(int position, View view) {
        switch (this.kind) {
            case 0: {
                DownloadSortDialog sortDialog = (DownloadSortDialog) this.dialogRef.get();
                if (sortDialog != null) {
                    // position must lie within items; an index out of range throws from get.
                    FilterContentSortTypeModel model = (FilterContentSortTypeModel) this.items.get(position);
                    FilterContentModel filter = sortDialog.selectedFilter;
                    // selectedFilter is still null while the owners preselect index 2 in
                    // initViews, because they assign it later. The guard skips only the copy and
                    // still applies the style.
                    if (filter != null) {
                        filter.setSortType(model.getSortType());
                    }

                    // view must be a TextView, which is what createView produces.
                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.bg_big_round_appprimary_invariant, textView,
                            res.getColor(R.color.color_white_invariant));
                }
                return;
            }
            case 1: {
                TagSortDialog sortDialog = (TagSortDialog) this.dialogRef.get();
                if (sortDialog != null) {
                    FilterContentSortTypeModel model = (FilterContentSortTypeModel) this.items.get(position);
                    FilterContentModel filter = sortDialog.selectedFilter;
                    if (filter != null) {
                        filter.setSortType(model.getSortType());
                    }

                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.bg_big_round_appprimary_invariant, textView,
                            res.getColor(R.color.color_white_invariant));
                }
                return;
            }
            case 2: {
                AuthorSortDialog sortDialog = (AuthorSortDialog) this.dialogRef.get();
                if (sortDialog != null) {
                    FilterContentSortTypeModel model = (FilterContentSortTypeModel) this.items.get(position);
                    FilterContentModel filter = sortDialog.selectedFilter;
                    if (filter != null) {
                        filter.setSortType(model.getSortType());
                    }

                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.bg_big_round_appprimary_invariant, textView,
                            res.getColor(R.color.color_white_invariant));
                }
                return;
            }
            case 3: {
                // Kind 3 relies on AuthorSortDialog2 exposing selectedFilter like the other
                // owners.
                AuthorSortDialog2 sortDialog = (AuthorSortDialog2) this.dialogRef.get();
                if (sortDialog != null) {
                    FilterContentSortTypeModel model = (FilterContentSortTypeModel) this.items.get(position);
                    FilterContentModel filter = sortDialog.selectedFilter;
                    if (filter != null) {
                        filter.setSortType(model.getSortType());
                    }

                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.bg_big_round_appprimary_invariant, textView,
                            res.getColor(R.color.color_white_invariant));
                }
                return;
            }
            default: {
                // The fallback branch writes into ContentSortDialog's selectedFilter the same way.
                ContentSortDialog sortDialog = (ContentSortDialog) this.dialogRef.get();
                if (sortDialog != null) {
                    FilterContentSortTypeModel model = (FilterContentSortTypeModel) this.items.get(position);
                    FilterContentModel filter = sortDialog.selectedFilter;
                    if (filter != null) {
                        filter.setSortType(model.getSortType());
                    }

                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.bg_big_round_appprimary_invariant, textView,
                            res.getColor(R.color.color_white_invariant));
                }
                return;
            }
        }
    }

    @Override
    public final void setUnselectedStyle(View view) {
        switch (this.kind) {
            case 0:
                // The dialog is fetched only to check that it still exists. If it is gone, the
                // view keeps its current style.
                if ((DownloadSortDialog) this.dialogRef.get() != null) {
                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return;
            case 1:
                if ((TagSortDialog) this.dialogRef.get() != null) {
                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return;
            case 2:
                if ((AuthorSortDialog) this.dialogRef.get() != null) {
                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return;
            case 3:
                if ((AuthorSortDialog2) this.dialogRef.get() != null) {
                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return;
            default:
                // Every kind outside 0 to 3 casts to ContentSortDialog here too.
                if ((ContentSortDialog) this.dialogRef.get() != null) {
                    TextView textView = (TextView) view;
                    ResourceHelper res = AppResources.ResourceHolder;
                    ViewHelper.applyTextStyle(res, R.drawable.border_big_round_appprimary_invariant_1dp, textView,
                            res.getColor(R.color.color_app_primary_invariant));
                }
                return;
        }
    }
}
