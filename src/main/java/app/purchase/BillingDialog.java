package app.purchase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseDialog;
import ui.adapters.SelectionAdapter;
import videodownloader.instagram.videosaver.R;

/**
 * Lists the products that can be bought (PendingPurchase rows in purchases), with buttons to buy
 * the chosen one, restore earlier purchases and close.
 */
public final class BillingDialog extends BaseDialog {
    public RecyclerView billRecycler;
    public SelectionAdapter purchases;
    public TextView okButton;
    public TextView restoreButton;
    public View closeButton;

    public BillingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bill;
    }

    @Override
    public void initViews() {
        billRecycler = (RecyclerView) findViewById(R.id.rv_content);
        okButton = (TextView) findViewById(R.id.tv_ok);
        restoreButton = (TextView) findViewById(R.id.tv_restore);
        closeButton = findViewById(R.id.iv_close);
    }
}
