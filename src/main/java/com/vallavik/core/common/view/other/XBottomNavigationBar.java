/*
 * Bottom navigation bar that creates one QBadgeView per item index on first request, caches it in
 * badgeViews, and returns the cached badge on later calls. hideBadge only looks up an existing
 * badge and never creates one.
 */
package com.vallavik.core.common.view.other;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.HashMap;

import badge.BadgeView;

import app.resources.AppResources;

import q.rorbin.badgeview.QBadgeView;

import videodownloader.instagram.videosaver.R;

public class XBottomNavigationBar extends BottomNavigationViewEx {

    /**
     * Raw map from boxed item index to its badge.
     */
    public final HashMap badgeViews = new HashMap();

    public XBottomNavigationBar(Context context) {
        super(context);
    }

    public XBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final BadgeView getBadgeView(int menuItemId) {
        // The int is boxed to Integer, so lookups and puts use the same key.
        BadgeView badgeView = (BadgeView) badgeViews.get(menuItemId);
        if (badgeView != null) {
            return badgeView;
        }

        QBadgeView newBadge = new QBadgeView(getContext());
        newBadge.h(14.0f, 4.0f);

        BottomNavigationItemView itemView = null;
        try {
            BottomNavigationItemView[] itemViews = getBottomNavigationItemViews();
            // menuItemId is used as an array index, so it is the item's position, not a menu id.
            // An out-of-range index or a failed lookup leaves itemView null.
            itemView = itemViews[menuItemId];
        } catch (Exception e) {
            // ignore
        }

        // The badge is configured and cached even when itemView stayed null.
        newBadge.a(itemView);
        newBadge.i(2.0f, AppResources.ResourceHolder.getColor(R.color.color_white_invariant));
        newBadge.g("");

        badgeViews.put(menuItemId, newBadge);
        return newBadge;
    }

    /**
     * Does nothing for an index with no badge yet, and prints any failure instead of throwing.
     */
    public final void hideBadge(int menuItemId) {
        try {
            BadgeView badgeView = (BadgeView) badgeViews.get(menuItemId);
            if (badgeView != null) {
                ((QBadgeView) badgeView).f();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
