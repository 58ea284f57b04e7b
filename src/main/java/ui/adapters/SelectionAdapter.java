/*
 * Binds one of five kinds of single-choice rows, picked by the viewType given at construction:
 * themes, languages, save locations, save types or pending purchases. Each bind fills the row's
 * texts, sets the radio from the item's selected flag, tags the radio with the item, and sets a
 * ClickHandler on the row content with type 0, 4, 5, 6 or 10. Binding and ClickHandler share
 * selectedPosition: binding records the row of an item marked selected, and the handler reads it
 * to clear the old row and then writes the new one. Every item in the list must be of the class
 * the viewType expects, or convert throws a ClassCastException.
 */
package ui.adapters;

import app.adapter.RecyclerAdapter;

import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.billing.OfferInfo;
import app.billing.PhaseInfo;
import app.billing.ProductInfo;

import com.android.model.LanguageModel;
import com.android.model.SaveLocationModel;
import com.android.model.SavetypeModel;
import com.android.model.ThemeModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.purchase.PendingPurchase;

import app.pricing.PhaseList;

import videodownloader.instagram.videosaver.R;

public final class SelectionAdapter<T> extends RecyclerAdapter<T, BaseViewHolder> {
    /**
     * Set once: 0 for themes, 1 for languages, 2 for save locations, 3 for save types, and any
     * other value for purchases.
     */
    public final int viewType;
    /**
     * Adapter position of the selected row; it holds 0, the int default, until a selected item is
     * bound or a row is clicked.
     */
    public int selectedPosition;

    /**
     * layoutResId and list go to RecyclerAdapter; viewType must match the class of every item in
     * list.
     */
    public SelectionAdapter(int layoutResId, int viewType, List list) {
        super(layoutResId, list);

        this.viewType = viewType;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        switch (viewType) {
            case 0: {  /* ThemeModel */

                ThemeModel themeModel = (ThemeModel) item;

                RadioButton radio_itemBtnSelected = (RadioButton) holder.getViewOrNull(R.id.rb_selected);
                TextView itemNameTV = (TextView) holder.getViewOrNull(R.id.tv_title);

                RelativeLayout adapter_selectable_rl_content =
                        (RelativeLayout) holder.getViewOrNull(R.id.rl_content);

                // Binding a selected item records its position, so ClickHandler can find the row
                // to clear. If several items report selected, the last one bound wins.
                boolean isItemSelected = themeModel.isSelected();
                if (isItemSelected) {
                    this.selectedPosition = holder.getBindingAdapterPosition();
                }
                itemNameTV.setText(themeModel.getTitle());
                radio_itemBtnSelected.setChecked(themeModel.isSelected());
                // The tag lets ClickHandler read back the item this radio was last bound to,
                // because row views are reused across positions.
                radio_itemBtnSelected.setTag(themeModel);

                // Type 0 runs ClickHandler's theme branch with this adapter, the holder, the radio
                // and the item.
                adapter_selectable_rl_content.setOnClickListener(
                        new ClickHandler(this, holder, radio_itemBtnSelected, themeModel, 0));

                return;
            }

            case 1: {
                LanguageModel languageModel = (LanguageModel) item;

                RadioButton radio_itemBtnSelected = (RadioButton) holder.getViewOrNull(R.id.rb_selected);
                TextView languageNameTV = (TextView) holder.getViewOrNull(R.id.tv_language);

                RelativeLayout adapter_selectable_rl_content =
                        (RelativeLayout) holder.getViewOrNull(R.id.rl_content);

                boolean isItemSelected = languageModel.isSelected();
                if (isItemSelected) {
                    this.selectedPosition = holder.getBindingAdapterPosition();
                }
                languageNameTV.setText(languageModel.getLabel());
                radio_itemBtnSelected.setChecked(languageModel.isSelected());
                radio_itemBtnSelected.setTag(languageModel);

                // Type 4 runs the language branch, which matches items by language instead of id.
                adapter_selectable_rl_content.setOnClickListener(
                        new ClickHandler(this, holder, radio_itemBtnSelected, languageModel, 4));

                return;
            }

            case 2: {
                SaveLocationModel saveLocationModel = (SaveLocationModel) item;

                RadioButton fingerprintCB = (RadioButton) holder.getViewOrNull(R.id.rb_selected);
                TextView pathNameTV = (TextView) holder.getViewOrNull(R.id.tv_title);
                TextView pathTV = (TextView) holder.getViewOrNull(R.id.tv_desc);

                RelativeLayout adapter_selectable_rl_content = (RelativeLayout) holder.getViewOrNull(R.id.rl_content);

                boolean itemSelected = saveLocationModel.isSelected();
                if (itemSelected) {
                    this.selectedPosition = holder.getBindingAdapterPosition();
                }
                pathNameTV.setText(saveLocationModel.getTitle());
                pathTV.setText(saveLocationModel.getPath());
                fingerprintCB.setChecked(saveLocationModel.isSelected());
                fingerprintCB.setTag(saveLocationModel);

                // Type 5 runs the save-location branch.
                adapter_selectable_rl_content.setOnClickListener(
                        new ClickHandler(this, holder, fingerprintCB, saveLocationModel, 5));
                return;
            }

            case 3: {
                SavetypeModel saveTypeModel = (SavetypeModel) item;

                RadioButton saveFingerprintCB = (RadioButton) holder.getViewOrNull(R.id.rb_selected);
                TextView saveFingerprintNameTV = (TextView) holder.getViewOrNull(R.id.tv_title);
                TextView saveFingerprintHashTV = (TextView) holder.getViewOrNull(R.id.tv_desc);

                RelativeLayout adapter_selectable_rl_content = (RelativeLayout) holder.getViewOrNull(R.id.rl_content);

                boolean itemSelected = saveTypeModel.isSelected();
                if (itemSelected) {
                    this.selectedPosition = holder.getBindingAdapterPosition();
                }
                saveFingerprintNameTV.setText(saveTypeModel.getTitle());
                saveFingerprintHashTV.setText(saveTypeModel.getDesc());
                saveFingerprintCB.setChecked(saveTypeModel.isSelected());
                saveFingerprintCB.setTag(saveTypeModel);

                // Type 6 runs the save-type branch.
                adapter_selectable_rl_content.setOnClickListener(
                        new ClickHandler(this, holder, saveFingerprintCB, saveTypeModel, 6));
                return;
            }

            default:  /* PendingPurchase */

                PendingPurchase pendingPurchase = (PendingPurchase) item;

                TextView titleTV = (TextView) holder.getViewOrNull(R.id.tv_title);
                TextView descTV = (TextView) holder.getViewOrNull(R.id.tv_desc);

                RadioButton fingerprintCB = (RadioButton) holder.getViewOrNull(R.id.rb_selected);

                RelativeLayout adapter_selectable_rl_content = (RelativeLayout) holder.getViewOrNull(R.id.rl_content);

                // Used as the title whenever the nested offer text cannot be reached.
                String title = "$NUll";

                ProductInfo productDetails = pendingPurchase.productDetails;
                // With null productDetails, the title stays at the fallback.
                if (productDetails != null) {

                    try {
                        List edges = productDetails.items;
                        // Path: productDetails.items[0].details.list[0].text. An empty
                        // list or a null link anywhere keeps the fallback.
                        if (edges != null && edges.size() > 0) {
                            OfferInfo firstEdge = (OfferInfo) edges.get(0);
                            if (firstEdge != null) {

                                PhaseList node = firstEdge.details;
                                if (node != null) {

                                    ArrayList captions = node.list;
                                    if (captions != null && captions.size() > 0) {

                                        PhaseInfo caption = (PhaseInfo) captions.get(0);

                                        if (caption != null) {
                                            title = caption.text;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception on the way, such as an element of an unexpected class, is
                        // printed and the fallback title is restored.
                        e.printStackTrace();
                        title = "$NUll";
                    }
                }

                titleTV.setText(title);
                descTV.setText(productDetails.description);

                final boolean valid = pendingPurchase.valid;
                // valid serves as this row's selected flag: it records selectedPosition and
                // chooses between the highlighted and the gray background.
                if (valid) {
                    this.selectedPosition = holder.getBindingAdapterPosition();

                    adapter_selectable_rl_content.setBackgroundResource(
                            R.drawable.moire_round_bg_appprimary_light3_appprimary);

                } else {
                    adapter_selectable_rl_content.setBackgroundResource(
                            R.drawable.moire_round_bg_graylight1_gray);
                }

                // The radio mirrors valid too, so ClickHandler's toggle starts from the stored
                // state.
                fingerprintCB.setChecked(pendingPurchase.valid);
                fingerprintCB.setTag(pendingPurchase);

                // Type 10 has no case of its own in ClickHandler, so the click runs the default
                // purchase branch.
                adapter_selectable_rl_content.setOnClickListener(
                        new ClickHandler(this, holder, fingerprintCB, pendingPurchase, 10));
                return;
        }
    }
}
