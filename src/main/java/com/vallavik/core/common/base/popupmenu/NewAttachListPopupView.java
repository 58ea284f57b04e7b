/*
 * Attach popup that shows the entries of items as a list in the popup_menu layout. n() runs
 * super.n(), then gives the recyclerView a divider in the color_default_divider color, a
 * LinearLayoutManager and a MenuItemAdapter over items. o() calls f() and returns true.
 */
package com.vallavik.core.common.base.popupmenu;

import popup.MenuItemAdapter;

import itemdivider.DividerDecoration;
import itemdivider.DividerType;

import menu.MenuActionListener;

import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;

import app.resources.AppResources;

public class NewAttachListPopupView extends AttachPopupView {
    public MenuItemAdapter adapter;
    public final ArrayList items = new ArrayList();
    /**
     * Optional; when it is null, a tap on a row still calls f() but reports the item to no one.
     */
    public MenuActionListener clickListener;
    public RecyclerView recyclerView;

    public NewAttachListPopupView(Context context) {
        super(context);
    }

    @Override
    public final void n() {
        super.n();
        this.recyclerView = (RecyclerView) findViewById(videodownloader.instagram.videosaver.R.id.recyclerView);
        this.recyclerView.setVisibility(0);
        // The divider color is read through AppResources.ResourceHolder, not through the popup's
        // context.
        int color = AppResources.ResourceHolder.getColor(videodownloader.instagram.videosaver.R.color.color_default_divider);
        DividerDecoration decoration = new DividerDecoration();
        decoration.dividerType = DividerType.COLOR;
        decoration.paint = new Paint();
        decoration.paint.setColor(color);
        this.recyclerView.addItemDecoration(decoration);
        getContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        MenuItemAdapter listAdapter = new MenuItemAdapter(videodownloader.instagram.videosaver.R.layout.popup_menu_item, this.items);
        this.adapter = listAdapter;
        // A picked entry goes to clickListener, and the popup closes.
        listAdapter.onItemClickListener = position -> {
            if (clickListener != null) {
                clickListener.onMenuItemClick(listAdapter.getItem(position));
            }
            f();
        };
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final boolean o() {
        f();
        return true;
    }

    @Override
    public int getImplLayoutId() {
        return videodownloader.instagram.videosaver.R.layout.popup_menu;
    }
}
