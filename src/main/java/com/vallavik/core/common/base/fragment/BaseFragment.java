/*
 * Fragment base that inflates its layout once and caches the root view. It runs initArgs,
 * initView, initData and lazyLoad in that order, and runs them only once until onCreate or
 * onDestroyView clears isDataLoaded. A Favorite_TagFragment starts that sequence from
 * onViewCreated or onResume whenever it is attached; other subclasses also need isResumed, which
 * onResume sets and onPause clears. subscribeRequest ties RxJava subscriptions to the fragment
 * through disposables and pendingRequests, which onDestroy disposes and empties.
 */
package com.vallavik.core.common.base.fragment;

import app.util.filter.Callback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import decoration.ItemDecorator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ConcurrentHashMap;

import analytics.AnalyticsReporter;

import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import observer.DisposableHandle;

public abstract class BaseFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Set at the start of onResume and cleared in onPause; only fragments that are not
     * Favorite_TagFragment consult it.
     */
    public boolean isResumed;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keyed by the id given to subscribeRequest; a repeated id replaces the map entry, while the
     * older handle stays in disposables until onDestroy.
     */
    public final ConcurrentHashMap<Integer, DisposableHandle> pendingRequests = new ConcurrentHashMap<>();
    public boolean isDataLoaded = false;
    public View rootView;

    /**
     * Drops subscriptions, tracked requests and the cached root view, so onCreateView inflates a
     * fresh view next time.
     */
    @Override
    public void onDestroy() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        ConcurrentHashMap<Integer, DisposableHandle> concurrentHashMap = this.pendingRequests;
        if (concurrentHashMap != null) {
            concurrentHashMap.clear();
        }
        super.onDestroy();
        this.rootView = null;
    }

    /**
     * Clearing isDataLoaded lets onResume or onViewCreated run the load sequence again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.isDataLoaded = false;
    }

    @Override
    public final void onPause() {
        this.isResumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        this.isResumed = true;
        super.onResume();
        // Loads data once; other fragments wait until they are resumed
        if (isFavoriteTagFragment()) {
            if (!this.isDataLoaded && isAdded()) {
                // onResume passes a null bundle, so the hooks must cope with null; only
                // onViewCreated forwards saved state.
                initArgs(null);
                initView();
                initData(null);
                // The flag is set before lazyLoad, so a lazyLoad that re-enters onResume or
                // onViewCreated does not start the sequence a second time.
                this.isDataLoaded = true;
                lazyLoad();
                return;
            }
            return;
        }
        if (!this.isDataLoaded && this.isResumed && isAdded()) {
            initArgs(null);
            initView();
            initData(null);
            this.isDataLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Views are created before onResume, so on a first show isResumed is still false here, and
        // other fragments load in onResume instead.
        if (isFavoriteTagFragment()) {
            if (!this.isDataLoaded && isAdded()) {
                initArgs(bundle);
                initView();
                initData(bundle);
                this.isDataLoaded = true;
                lazyLoad();
                return;
            }
            return;
        }
        if (!this.isDataLoaded && this.isResumed && isAdded()) {
            initArgs(bundle);
            initView();
            initData(bundle);
            this.isDataLoaded = true;
            lazyLoad();
        }
    }

    public final void subscribeRequest(int i, Class cls, Callback callback) {
        // Results of AnalyticsReporter.observe(i, cls) are delivered on the Android main thread,
        // so the callback may update views.
        Observable observable = AnalyticsReporter.observe(i, cls).observeOn(AndroidSchedulers.mainThread());
        ItemDecorator decorator = new ItemDecorator(13);
        // The handle built from callback and an ItemDecorator with argument 13 is both the
        // subscriber and what onDestroy later disposes.
        DisposableHandle handle = new DisposableHandle(callback, decorator);
        observable.subscribe(handle);
        this.disposables.add(handle);
        this.pendingRequests.put(Integer.valueOf(i), handle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated root is cached and reused until onDestroy clears it.
        if (this.rootView == null) {
            setHasOptionsMenu(true);
            // The root is inflated with a null parent; subclasses must override getLayoutId,
            // because the default 0 is not a layout resource.
            this.rootView = layoutInflater.inflate(getLayoutId(), null);
        }
        return this.rootView;
    }

    public boolean isFavoriteTagFragment() {
        return this instanceof Favorite_TagFragment;
    }

    /**
     * Returns null before inflation or after onDestroy.
     */
    public final View findChildView(int i) {
        if (this.rootView != null) {
            return this.rootView.findViewById(i);
        }
        return null;
    }

    /**
     * Takes the visibility first; a null view, as findChildView can return, is ignored.
     */
    public final void setViewVisibility(int i, View view) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reset after super so the next onResume or onViewCreated reloads.
        this.isDataLoaded = false;
    }
}
