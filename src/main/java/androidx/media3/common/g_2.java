package androidx.media3.common;

import app.download.ui.FavoriteAdapter;

import callback.BooleanConsumer;

import loading.NotifyHolder;

import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;

/**
 * The app's own answer to the favorite check made when a favorites row comes back from its
 * screen: kind 3 for the tag list, any other kind for the user list. A row that is no longer a
 * favorite leaves the list; one that still is gets redrawn.
 */
public final class g_2 implements BooleanConsumer {
    public final Object fragment;
    public final int position;
    public final int kind;

    public g_2(Object fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void accept(boolean favorite) {
        FavoriteAdapter adapter;
        NotifyHolder loader;
        if (kind == 3) {
            Favorite_TagFragment tagFragment = (Favorite_TagFragment) fragment;
            adapter = tagFragment.adapter;
            loader = tagFragment.loader;
        } else {
            Favorite_UserFragment userFragment = (Favorite_UserFragment) fragment;
            adapter = userFragment.adapter;
            loader = userFragment.loader;
        }
        if (adapter == null || position >= adapter.getData().size()) {
            return;
        }
        if (favorite) {
            adapter.notifyItemChanged(position);
            return;
        }
        adapter.removeAt(position);
        if (adapter.getData().isEmpty() && loader != null) {
            loader.showEmpty();
        }
    }
}
