package app.purchase;

import android.view.View;

/**
 * Kind 0 buys the product chosen in the billing dialog, kind 1 closes the dialog. The dialog
 * closes in both cases.
 */
public final class BillingDialogClickListener implements View.OnClickListener {
    public final BillingDialog dialog;
    public final int kind;

    public BillingDialogClickListener(BillingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 && dialog.purchases != null) {
            int position = dialog.purchases.selectedPosition;
            if (position >= 0 && position < dialog.purchases.getData().size()) {
                PendingPurchase purchase = (PendingPurchase) dialog.purchases.getData().get(position);
                BillingProducts.instance.launchPurchase(dialog.activity, purchase);
            }
        }
        dialog.dismiss();
    }
}
