/*
 * DrawerLayout that registers a DrawerLayoutListener bound to itself in each of its constructors.
 * None of them chains to another, so every instance gets exactly one such listener, whether built
 * in code or inflated.
 */
package com.vallavik.core.common.view.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.widget.DrawerLayoutListener;

public class XDrawerLayout extends DrawerLayout {
    public XDrawerLayout(Context context) {
        super(context);
        addDrawerListener(new DrawerLayoutListener(this));
    }

    public XDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new DrawerLayoutListener(this));
    }

    public XDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addDrawerListener(new DrawerLayoutListener(this));
    }
}
