/*
 * Dispatches MainActivity's menu clicks by the kind fixed at construction: help, disclaimer,
 * settings, theme chooser, account manager, saved items, favorites, an interstitial, a purchase
 * product query, and a share prompt for any other value. Most dialog branches first check that the
 * activity is alive. The purchase branch shows a cancelable loading dialog. It then builds a
 * product query from the shared BillingManager's product list and sends the result to a callback
 * that wraps that dialog.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.android.gms.internal.ads.Kn;

import videodownloader.instagram.videosaver.HelpActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SettingActivity;
import videodownloader.instagram.videosaver.SlidMenu_FavoriteActivity;
import videodownloader.instagram.videosaver.SlidMenu_MySavedActivity;

import app.ads.InterstitialStateHolder;
import app.billing.override.ProductItem;
import app.channel.PrefsHolder;
import app.channel.ThemeDefaults;
import app.dialog.DialogButtonClickListener;
import app.dialog2.StatusDialog;
import app.dialog2.TipsDialog;
import app.dialog3.UserManagerDialog;
import app.purchase.BillingManager;
import app.purchase.BillingProducts;
import app.query.ProductQuery;
import app.chooser.ChooserDialog;
import app.ui.callbacks.MultiCallback;
import app.util.CommonHelper;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * 0 help, 1 disclaimer, 2 settings, 3 theme, 4 accounts, 5 saved, 6 favorites, 7 interstitial,
     * 8 purchase query; any other value opens the share dialog.
     */
    public final int kind;

    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                CommonHelper.startActivityOfClass(activity, HelpActivity.class);
                return;
            }
            case 1: {
                activity.showDisclaimerDialog();
                return;
            }
            case 2: {
                // The settings screen's result returns to MainActivity under its language request
                // code; a launch failure is printed and swallowed.
                int requestCode = activity.languageRequestCode;
                try {
                    activity.startActivityForResult(new Intent(activity, SettingActivity.class), requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                // The stored theme name, or the follow-system default when none is stored, becomes
                // the cachedUrl of the MainLoginCallback attached to the chooser.
                String themeType = PrefsHolder.prefs.getString2("THEME_TYPE", ThemeDefaults.FOLLOW_SYSTEM_NAME);
                ChooserDialog chooserDialog = new ChooserDialog(activity, 0);
                chooserDialog.callback = new MainLoginCallback(activity, themeType);
                chooserDialog.show();
                return;
            }
            case 4: {
                if (CommonHelper.isActivityAlive(activity)) {
                    new UserManagerDialog(activity).show();
                }
                return;
            }
            case 5: {
                CommonHelper.startActivityOfClass(activity, SlidMenu_MySavedActivity.class);
                return;
            }
            case 6: {
                CommonHelper.startActivityOfClass(activity, SlidMenu_FavoriteActivity.class);
                return;
            }
            case 7: {
                if (CommonHelper.isActivityAlive(activity)) {
                    // A new MainActivityCallbacks is handed to the interstitial state as its
                    // callback.
                    InterstitialStateHolder.interstitialState.showInterstitial(activity, new MainActivityCallbacks(activity));
                }
                return;
            }
            case 8: {
                if (CommonHelper.isActivityAlive(activity)) {
                    // When the manager is not ready or has no product list, no query is made and
                    // the cancelable dialog is left for the user to dismiss.
                    StatusDialog loadingDialog = new StatusDialog(activity);
                    loadingDialog.setCancelable(true);
                    loadingDialog.setTitle(R.string.loading);
                    loadingDialog.show();
                    BillingManager billingManager = BillingProducts.instance;
                    MultiCallback loadingCallback = new MultiCallback(3, loadingDialog);
                    if (billingManager.isReady()) {
                        ArrayList products = billingManager.products;
                        if (products != null) {
                            Kn paramsBuilder = new Kn(27, false);
                            // An empty list throws IllegalArgumentException straight out of
                            // onClick.
                            if (products.isEmpty()) {
                                throw new IllegalArgumentException("Product list cannot be empty.");
                            }
                            // All queried products must share one product type.
                            HashSet productTypes = new HashSet<>();
                            for (ProductItem product : (ArrayList<ProductItem>) products) {
                                // play_pass_subs entries are left out of the type check, so
                                // product types subs, subs, play_pass_subs give a set of size 1
                                // and pass, while subs plus inapp give 2 and throw.
                                if (!"play_pass_subs".equals(product.productType)) {
                                    productTypes.add(product.productType);
                                }
                            }
                            if (productTypes.size() > 1) {
                                throw new IllegalArgumentException("All products should be of the same product type.");
                            }
                            // The converted product list is stored on the params builder, and a
                            // null result throws.
                            if ((paramsBuilder.t = com.google.android.gms.internal.play_billing.r_2.p(products)) == null) {
                                throw new IllegalArgumentException("Product list must be set to a non empty list.");
                            }
                            ProductQuery query = new ProductQuery(paramsBuilder);
                            // Query results go to a callback that wraps loadingCallback, which in
                            // turn holds the loading dialog.
                            billingManager.billingClient.queryProducts(query, new MultiCallback(17, loadingCallback));
                        }
                    }
                }
                return;
            }
            default: {
                if (CommonHelper.isActivityAlive(activity)) {
                    // Share prompt: the OK and cancel buttons get listener kinds 7 and 8 on the
                    // same dialog.
                    TipsDialog shareDialog = new TipsDialog(activity);
                    shareDialog.setTitle(R.string.share_app);
                    shareDialog.setHtmlResource(R.string.share_app_desc);
                    shareDialog.setOkButton(R.string.share_now, new DialogButtonClickListener(shareDialog, 7));
                    shareDialog.setCancelButton(R.string.later_cancel, new DialogButtonClickListener(shareDialog, 8));
                    shareDialog.show();
                }
                return;
            }
        }
    }
}
