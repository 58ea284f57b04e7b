/*
 * Builds a dialog for picking media before a download. initViews binds the views and wires the
 * select-all row, the check box and the cancel button. setDownloadModel then fills the title, the
 * author row and a grid of items from one DownloadModel. setDownloadModel writes into the views
 * that initViews bound, so it relies on initViews having run first. The adapter it creates is kept
 * in the adapter field, and the download button is tied to the model it was given.
 */
package app.dialog3;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.click.ClickListener;
import app.core.BaseDialog;
import app.dialog2.CheckedChangeListener;
import app.download.ui.SelectableListAdapter;
import app.listener.ClickHandler;
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.R;

/**
 * Shows the media of one post for the user to pick before downloading: every item not yet
 * downloaded starts selected, the select-all box toggles them all, and the author row opens the
 * author's profile. isAuto tells a post that came from the automatic saver.
 */
public final class DownloadDialog extends BaseDialog {
    public final boolean isAuto;
    public TextView titleView;
    public ImageView userIcon;
    public TextView userName;
    public RecyclerView listView;
    public View selectAllLayout;
    public CheckBox checkBox;
    public TextView downloadView;
    public TextView cancelView;
    public SelectableListAdapter adapter;

    public DownloadDialog(Activity activity, boolean isAuto) {
        super(activity);
        this.isAuto = isAuto;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        userIcon = (ImageView) findViewById(R.id.iv_user_icon);
        userName = (TextView) findViewById(R.id.tv_user_name);
        listView = (RecyclerView) findViewById(R.id.rv_content);
        selectAllLayout = findViewById(R.id.rl_select_all);
        checkBox = (CheckBox) findViewById(R.id.cb_select_all);
        downloadView = (TextView) findViewById(R.id.tv_download);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        selectAllLayout.setOnClickListener(new ClickHandler(16, this));
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
        cancelView.setOnClickListener(view -> dismiss());
    }

    public final void setDownloadModel(DownloadModel model) {
        // The list is a new ArrayList but holds the same item objects, so the selected flags set
        // below change the model's own items too.
        ArrayList<DownloadObjectModel> items = new ArrayList<>(model.getDownloadItemModels());
        for (DownloadObjectModel item : items) {
            // Only items not yet downloaded start selected; in a post of three items where one is
            // already saved, two start selected.
            item.setSelected(!item.isDownloadEd());
        }
        if (!f.i(model.getTitle())) {
            titleView.setText(model.getTitle());
        }
        DownloadUserModel user = model.getDownloadUser();
        // A post with no author leaves the author row as the layout made it, with no click
        // listeners on it.
        if (user != null) {
            userName.setText(user.getAutherName());
            if (!f.i(user.getAutherIcon())) {
                Glide.with(getContext()).load(user.getAutherIcon()).into(userIcon);
            }
            // One listener is shared by the icon and the name, so tapping either one opens the
            // same profile.
            View.OnClickListener openProfile = new ClickListener(this, user, 25);
            userIcon.setOnClickListener(openProfile);
            userName.setOnClickListener(openProfile);
        }
        adapter = new SelectableListAdapter(R.layout.item_download_select, items);
        adapter.itemHeight = model.getItemHeight();
        // Math.max keeps the span count at 1 or more, because GridLayoutManager rejects anything
        // smaller; a row count of 0 gives a single column.
        listView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, model.getViewRowCount())));
        listView.setAdapter(adapter);
        // This runs after the new adapter is attached, so any check-change listener that fires
        // here works on the new list. The box starts checked because every item that is not yet
        // downloaded starts selected.
        checkBox.setChecked(true);
        downloadView.setOnClickListener(new ClickListener(this, model, 26));
    }
}
