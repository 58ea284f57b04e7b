package com.vallavik.core.common.base.popupmenu;

import task.CounterState;

import logging.Logger2;

import popup.MenuItemAdapter;
import popup.MenuItemClickListener;
import popup.MenuSelectListener;

import itemdivider.DividerDecoration;
import itemdivider.DividerType;

import dividerconfig.DividerOption;

import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;

import analytics.AnalyticsReporter;

import app.resources.AppResources;

public class NewAttachListPopupView extends AttachPopupView {
    public MenuItemAdapter adapter;
    public final ArrayList items = new ArrayList();
    public MenuSelectListener clickListener;
    public RecyclerView recyclerView;

    public NewAttachListPopupView(Context context) {
        super(context);
    }

    @Override
    public final void n() {
        super.n();
        this.recyclerView = (RecyclerView) findViewById(videodownloader.instagram.videosaver.R.id.recyclerView);
        // 0 is View.VISIBLE.
        this.recyclerView.setVisibility(0);
        Context context = getContext();
        AnalyticsReporter analyticsReporter = new AnalyticsReporter(4);
        context.getResources();
        DividerOption dividerOption = new DividerOption(5);
        // Divider color comes from the app's color_default_divider resource.
        int color = AppResources.ResourceHolder.getColor(videodownloader.instagram.videosaver.R.color.color_default_divider);
        Logger2 logger2 = new Logger2(color, 1);
        CounterState counterState = new CounterState(5);
        // All decoration fields are set before it is added to the RecyclerView.
        DividerDecoration decoration = new DividerDecoration();
        decoration.dividerType = DividerType.COLOR;
        decoration.colorSource = logger2;
        decoration.paint = new Paint();
        decoration.counterState = counterState;
        decoration.analyticsReporter = analyticsReporter;
        decoration.dividerOption = dividerOption;
        this.recyclerView.addItemDecoration(decoration);
        getContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        MenuItemAdapter listAdapter = new MenuItemAdapter(videodownloader.instagram.videosaver.R.layout.popup_menu_item, this.items);
        this.adapter = listAdapter;
        // Item clicks are routed through MenuItemClickListener bound to this popup.
        listAdapter.itemClickListener = new MenuItemClickListener(this);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final boolean o() {
        f();
        return true;
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain the recyclerView id, or n() fails on the null view.
        return videodownloader.instagram.videosaver.R.layout.popup_menu;
    }
}
