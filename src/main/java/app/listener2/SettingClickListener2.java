/*
 * Handles clicks in the settings screen by action code. 1 flags a pending restore on the shared
 * BillingManager and re-queries purchases, while 2 and 3 call dismiss on c_2.a_3.
 */
package app.listener2;

import android.view.View;

import app.purchase.BillingManager;
import app.purchase.BillingProducts;

import com.bumptech.glide.c_2;

import videodownloader.instagram.videosaver.SettingActivity;

public final class SettingClickListener2 implements View.OnClickListener {

    public final int action;

    public SettingClickListener2(int i) {
        this.action = i ;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {

            case 0:
                int i = SettingActivity.INITIAL_VALUE;
                break;

            case 1:
                BillingManager managerClient = BillingProducts.instance;
                // Set before queryPurchases, so the purchase query runs with restorePending
                // already true.
                managerClient.restorePending = true;
                managerClient.queryPurchases();

                break;
            case 2:
                c_2.a_3.dismiss();
                break;
            case 3:
                c_2.a_3.dismiss();
                break;
            default:
                break;
        }
    }
}
