/*
 * One click listener serves several list rows and a rewarded-ad prompt; the integer type picks the
 * branch and decides how the four untyped fields are cast. Selection branches (0, 4, 5, 6 and
 * every other value) move the single selection of a SelectionAdapter from its stored
 * selectedPosition to the clicked row. Checkbox branches (2, 7, 8, 9) copy a CheckBox state into a
 * download model and refresh its icon. Branch 1 shows a loading dialog and loads or shows a
 * rewarded ad, and branch 3 opens a user profile screen. The fields are set once in a constructor
 * and must hold the types the chosen branch casts them to, or the click throws a
 * ClassCastException.
 */
package ui.adapters;

import app.core.BaseDialog;
import app.dialog2.StatusDialog;
import app.ads.AdUtils;
import app.ads.RewardedAdManager;
import app.adapter.MultiAdapter;
import app.download.ui.PostAdapter;
import app.download.ui.PostGridAdapter;
import app.download.ui.RecentUserAdapter;
import app.download.ui.SearchResultAdapter;
import app.download.ui.SelectableListAdapter;
import app.base.Callback;
import app.overlay.TaskRunner;
import app.purchase.PendingPurchase;
import app.util.CommonHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.LanguageModel;
import com.android.model.SaveLocationModel;
import com.android.model.SavetypeModel;
import com.android.model.ThemeModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.bumptech.glide.e_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.Lq;

import executor.TaskExecutor;

import androidx.fragment.app.FragmentActivity;

import kotlin.reflect.f;

import app.resources.AppResources;

import toast.ToastUtils;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.RecentUserActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Branch selector read in onClick; values 0 to 9 have their own case, and any other value
     * falls to the purchase selection default.
     */
    public final int type;
    /**
     * The row's adapter or the ad manager, depending on type: a SelectionAdapter,
     * RewardedAdManager, RecentUserAdapter, PostGridAdapter or PostAdapter. Branches 2 and 9 never
     * read it.
     */
    public final Object owner;
    /**
     * A BaseViewHolder for the selection branches and branch 3, a CheckBox for branches 2, 7, 8
     * and 9, and a FragmentActivity for branch 1.
     */
    public final Object holder;
    /**
     * The RadioButton in selection branches, the row model in checkbox branches and branch 3, and
     * the dialog title string in branch 1.
     */
    public final Object view;
    /**
     * The bound item in selection branches, the selection ImageView in checkbox branches and
     * branch 3, and the StatusDialog that branch 1 dismisses.
     */
    public final Object model;

    /**
     * Stores the parts as given; the caller must match their runtime types to the casts made by
     * the branch that type selects.
     */
    public ClickHandler(Object owner, Object holder, Object view, Object model, int type) {
        this.type  = type;
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.model = model;
    }

    /**
     * Fixed to type 3. The user model is stored in view and the icon in model, which is exactly
     * where case 3 reads them back.
     */
    public ClickHandler(RecentUserAdapter adapter,
                        DownloadUserModel model,
                        BaseViewHolder holder,
                        ImageView iconView) {

        this.type = 3;
        this.owner  = adapter;
        this.view   = model;
        this.holder = holder;
        this.model  = iconView;
    }

    @Override
    public final void onClick(View view) {

        int clickType = this.type ;

        switch (clickType) {
            case 0:
                /* SelectionAdapter */

                SelectionAdapter adapter_0 = (SelectionAdapter) this.owner;
                int pos_0 = ((SelectionAdapter) this.owner).selectedPosition;

                // The selection moves only when the clicked row differs from the stored one, so
                // clicking the row that is already selected changes nothing. Example:
                // selectedPosition 2 and a click on row 5: item 2 is cleared and redrawn, the
                // radio toggles, item 5 takes the new state, and selectedPosition becomes 5.
                if (pos_0 != ((BaseViewHolder) this.holder).getBindingAdapterPosition()) {
                    // -1 means there is no earlier selection to clear; any other value is used as
                    // an index into getData().
                    if (pos_0 != -1) {
                        ((ThemeModel) adapter_0.getData().get(pos_0)).setSelected(false);
                        // Redraws the old row so its radio is rebound from the model that was just
                        // cleared.
                        adapter_0.notifyItemChanged(adapter_0.selectedPosition);
                    }
                    RadioButton version_1 = (RadioButton) this.view;
                    // The new state is the inverse of the radio's current state, and that same
                    // value is written into the model below.
                    boolean version_2 = !version_1.isChecked();
                    version_1.setChecked(version_2);

                    var version_3 = (ThemeModel) this.model;
                    // The radio's tag is set to the bound item during binding, so comparing ids
                    // limits the state change to the item this radio currently shows.
                    boolean version_4 = ((ThemeModel)version_1.getTag()).getId().equals(
                            ((ThemeModel)version_3).getId());
                    if (version_4) {
                        version_3.setSelected(version_2);
                    }

                    // Recorded after the old row is cleared, so the next click on another row
                    // clears this one.
                    adapter_0.selectedPosition = ((BaseViewHolder) this.holder).getBindingAdapterPosition();
                }
                return;

            case 1:
                /* RewardedAdManager */

                BaseDialog videoDialog;
                final RewardedAdManager rewardedAdManager = (RewardedAdManager) this.owner;
                final FragmentActivity activity = (FragmentActivity) this.holder;
                final String dialogTitle = (String) this.view;
                // This dialog is dismissed once adFlow ends, after the no-network toast, after an
                // ad is shown, after a load is started, or after a caught error.
                videoDialog = (StatusDialog) this.model;

                // leaving through the load branch keeps the loading dialog open
                adFlow:
                {
                    // When e_2.l() returns false, only the no_network toast runs before the dialog
                    // below is dismissed.
                    if (e_2.l()) {
                        if (AdUtils.areAdsEnabled()) {
                            // The loading dialog appears only when ads are enabled and the
                            // activity is alive, the same checks that guard the load and show
                            // inside the try.
                            if (AdUtils.isActivityAlive(activity)) {
                                BaseDialog loading_dialog = rewardedAdManager.loadingDialog;
                                // Any earlier loading dialog is dismissed before its reference is
                                // replaced, so a repeated click leaves no older dialog showing
                                // with nothing pointing to it.
                                if (loading_dialog != null) {
                                    loading_dialog.dismiss();
                                }
                                rewardedAdManager.loadingDialog = new StatusDialog(activity);
                                StatusDialog dialog = rewardedAdManager.loadingDialog;
                                dialog.setCancelable(false);

                                rewardedAdManager.loadingDialog.setTitleText(dialogTitle);
                                // The description view is shown and filled only when f.i("")
                                // returns false.
                                if (!f.i("")) {
                                    TextView textView = rewardedAdManager.loadingDialog.descView;
                                    if (textView != null) {
                                        textView.setVisibility(0);
                                        rewardedAdManager.loadingDialog.descView.setText("");
                                    }
                                }
                                rewardedAdManager.loadingDialog.show();
                            }
                        }
                        try {
                            if (AdUtils.areAdsEnabled()) {
                                if (AdUtils.isActivityAlive(activity)) {
                                    // A null rewardedAd means no ad is cached, so a load starts
                                    // instead of a show; the Lq object built from the manager and
                                    // activity is the load callback that receives the result.
                                    if (rewardedAdManager.rewardedAd == null) {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        RewardedAd.load(
                                                (Context) AppResources.ResourceHolder.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                                                new Lq(rewardedAdManager, activity, 1)
                                        );
                                        break adFlow;
                                    }
                                    // Ad presence, activity state and the ads switch are checked
                                    // again right before showing; MultiAdapter(10) is passed as
                                    // the reward listener.
                                    if (rewardedAdManager.rewardedAd != null && AdUtils.isActivityAlive(activity) && AdUtils.areAdsEnabled()) {
                                        rewardedAdManager.rewardedAd.show(activity, new MultiAdapter(10));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions from the load or show are printed and swallowed, so
                            // control still reaches the loading-dialog dismissal below.
                            e.printStackTrace();
                        }

                        // Reached after a show, when ads are off or the activity is gone, or after
                        // a caught error; the null check covers the case where no loading dialog
                        // was ever created.
                        if (rewardedAdManager.loadingDialog != null) {
                            rewardedAdManager.loadingDialog.dismiss();
                        }
                    } else {
                        ToastUtils.show(R.string.no_network);
                    }
                }

                videoDialog.dismiss();

                return;

            case 2:
                /* SelectableListAdapter */

                CheckBox checkBoxView = (CheckBox) this.holder;
                // Takes the state the CheckBox already has at click time and copies it into the
                // model; the adapter's static helper then updates the ImageView to match.
                boolean isSelected = checkBoxView.isChecked();

                DownloadObjectModel downloadModel = (DownloadObjectModel) this.view;
                downloadModel.setSelected( isSelected );
                SelectableListAdapter.updateSelectionIcon(downloadModel, (ImageView) this.model);

                return;

            case 3:
                /* RecentUserAdapter */

                final RecentUserAdapter adapter = (RecentUserAdapter) this.owner;

                final DownloadUserModel this_model = (DownloadUserModel) this.view;
                // With a null user model the click does nothing at all.
                if (this_model != null) {

                    BaseViewHolder baseViewHolder = (BaseViewHolder) this.holder;

                    baseViewHolder.getBindingAdapterPosition();

                    ImageView iconView = (ImageView) this.model;
                    // The icon view is hidden at once if one was supplied.
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }

                    // Calls setView(true) on the model and queues it on TaskExecutor.instance
                    // inside a TaskRunner built with 18, before the profile screen opens.
                    this_model.setView(true);
                    TaskExecutor.instance.execute(
                            new TaskRunner(18, this_model));

                    RecentUserActivity recentUserActivity = adapter.activity;
                    Intent intent = new Intent(recentUserActivity,
                            UserProfileActivity.class);

                    // UserProfileActivity receives the user name, display name, id and icon value
                    // under these four extra keys.
                    intent.putExtra("SEND_USER_USERNAME", this_model.getAutherUserName());
                    intent.putExtra("SEND_USER_NAME", this_model.getAutherName());
                    intent.putExtra("SEND_USER_ID", this_model.getAutherId());
                    intent.putExtra("SEND_USER_ICON_URL", this_model.getAutherIcon());

                    // Starts the profile screen from the adapter's RecentUserActivity with request
                    // code 50, through CommonHelper's helper rather than a direct call.
                    CommonHelper.startActivityForResultSafely(
                            recentUserActivity, intent, 50);
                }
                return;

            case 4:
                /* SelectionAdapter */

                SelectionAdapter adapter_4 = (SelectionAdapter) this.owner;
                int pos_4 = ((SelectionAdapter) this.owner).selectedPosition;

                // Same selection move as case 0, for LanguageModel rows; items are matched by
                // getLanguage() instead of an id.
                if (pos_4 != ((BaseViewHolder) this.holder).getBindingAdapterPosition()) {
                    if (pos_4 != -1) {
                        ((LanguageModel) adapter_4.getData().get(pos_4)).setSelected(false);
                        adapter_4.notifyItemChanged(adapter_4.selectedPosition);
                    }
                    RadioButton version_5 = (RadioButton) this.view;
                    boolean version_9 = !version_5.isChecked();
                    version_5.setChecked(version_9);

                    var version_12 = (LanguageModel) this.model;
                    boolean version_11 = ((LanguageModel)version_5.getTag()).getLanguage().equals(
                            ((LanguageModel)version_12).getLanguage());
                    if (version_11) {
                        version_12.setSelected(version_9);
                    }

                    adapter_4.selectedPosition = ((BaseViewHolder) this.holder).getBindingAdapterPosition();
                }
                return;

            case 5:
                /* SelectionAdapter */

                SelectionAdapter adapter_5 = (SelectionAdapter) this.owner;
                int pos_5 = ((SelectionAdapter) this.owner).selectedPosition;

                // Same selection move as case 0, for SaveLocationModel rows matched by id.
                if (pos_5 != ((BaseViewHolder) this.holder).getBindingAdapterPosition()) {
                    if (pos_5 != -1) {
                        ((SaveLocationModel) adapter_5.getData().get(pos_5)).setSelected(false);
                        adapter_5.notifyItemChanged(adapter_5.selectedPosition);
                    }
                    RadioButton version_8 = (RadioButton) this.view;
                    boolean version_10 = !version_8.isChecked();
                    version_8.setChecked(version_10);

                    var version_13 = (SaveLocationModel) this.model;
                    boolean version_12 = ((SaveLocationModel)version_8.getTag()).getId().equals(
                            ((SaveLocationModel)version_13).getId());

                    if (version_12) {
                        version_13.setSelected(version_10);
                    }

                    adapter_5.selectedPosition = ((BaseViewHolder) this.holder).getBindingAdapterPosition();
                }
                return;

            case 6:
                /* SelectionAdapter */

                SelectionAdapter adapter_6 = (SelectionAdapter) this.owner;
                int pos_6 = ((SelectionAdapter) this.owner).selectedPosition;

                // Same selection move as case 0, for SavetypeModel rows matched by id.
                if (pos_6 != ((BaseViewHolder) this.holder).getBindingAdapterPosition()) {
                    if (pos_6 != -1) {
                        ((SavetypeModel) adapter_6.getData().get(pos_6)).setSelected(false);
                        adapter_6.notifyItemChanged(adapter_6.selectedPosition);
                    }
                    RadioButton version_7 = (RadioButton) this.view;
                    boolean version_11 = !version_7.isChecked();
                    version_7.setChecked(version_11);

                    var version_14 = (SavetypeModel) this.model;
                    boolean version_13 = ((SavetypeModel)version_7.getTag()).getId().equals(
                            ((SavetypeModel)version_14).getId());

                    if (version_13) {
                        version_14.setSelected(version_11);
                    }
                    adapter_6.selectedPosition = ((BaseViewHolder) this.holder).getBindingAdapterPosition();
                }
                return;

            case 7:
                /* PostGridAdapter */

                final PostGridAdapter postGridAdapter = (PostGridAdapter) this.owner;

                CheckBox postGridView = (CheckBox) this.holder;
                // Same copy into the model and icon refresh as case 2, using PostGridAdapter's
                // helper.
                boolean is_selected = postGridView.isChecked();

                DownloadObjectModel gridModel = (DownloadObjectModel) this.view;
                gridModel.setSelected(is_selected);
                PostGridAdapter.updateSelectionIcon(gridModel, (ImageView) this.model);

                // After the model is updated, the adapter's selectionListener is invoked if one is
                // set.
                Callback gridListener = postGridAdapter.selectionListener;
                if (gridListener != null) {
                    gridListener.invoke();
                }

                return;

            case 8:
                /* PostAdapter */

                final PostAdapter postAdapter = (PostAdapter) this.owner;

                CheckBox postCheckBox = (CheckBox) this.holder;
                // Same as case 7, but with a V2_ItemPostModel and PostAdapter.setCheckVisible
                // refreshing the icon.
                boolean isChecked = postCheckBox.isChecked();

                V2_ItemPostModel postModel = (V2_ItemPostModel) this.view;
                postModel.setSelected(isChecked);
                PostAdapter.setCheckVisible(postModel, (ImageView) this.model);

                Callback postListener = postAdapter.selectionListener;
                if (postListener != null) {
                    postListener.invoke();
                }

                return;

            case 9:
                /* SearchResultAdapter */

                CheckBox type_9 = (CheckBox) this.holder;
                // Same copy as case 2 for search results; no listener is notified here.
                boolean type_9a = type_9.isChecked();

                V2_ItemPostModel searchItem = (V2_ItemPostModel) this.view;
                searchItem.setSelected(type_9a);
                SearchResultAdapter.updateSelectedIcon(searchItem, (ImageView) this.model);

                return;

            default:
                /* SelectionAdapter */

                SelectionAdapter adapter_10 = (SelectionAdapter) this.owner;
                int pos_10 = ((SelectionAdapter) this.owner).selectedPosition;

                // Same selection move as case 0, but the PendingPurchase valid flag serves as the
                // selected state.
                if (pos_10 != ((BaseViewHolder) this.holder).getBindingAdapterPosition()) {
                    if (pos_10 != -1) {
                        ((PendingPurchase) adapter_10.getData().get(pos_10)).valid = false;
                        adapter_10.notifyItemChanged(adapter_10.selectedPosition);
                    }
                    RadioButton radioButton_10 = (RadioButton) this.view;
                    boolean checked_10 = !radioButton_10.isChecked();
                    radioButton_10.setChecked(checked_10);

                    PendingPurchase purchase_10 = (PendingPurchase) this.model;
                    // Purchases are matched by the productDetails.id of the radio's tagged
                    // purchase and of the clicked one.
                    boolean sameProduct = ((PendingPurchase)radioButton_10.getTag()).productDetails.id.equals(
                            ((PendingPurchase)purchase_10).productDetails.id);
                    if (sameProduct) {
                        purchase_10.valid = checked_10;
                        // Also redraws the clicked row, because binding picks that row's
                        // background from valid; the other selection branches only toggle the
                        // radio.
                        adapter_10.notifyItemChanged(((BaseViewHolder) this.holder).getBindingAdapterPosition());
                    }
                    adapter_10.selectedPosition = ((BaseViewHolder) this.holder).getBindingAdapterPosition();
                }
                return;
        }
    }

}
