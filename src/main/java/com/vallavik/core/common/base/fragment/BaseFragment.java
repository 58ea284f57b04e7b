package com.vallavik.core.common.base.fragment;

import app.util.filter.Callback;

import disposable.CompositeDisposable;

import decoration.ItemDecorator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ConcurrentHashMap;

import analytics.AnalyticsReporter;

import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;

import observable.Observable;

import scheduler.SchedulerProvider;

import observer.DisposableHandle;

/**
 * Loads data at most once per view: initArgs, initView and initData run in that order, then
 * isDataLoaded is set before lazyLoad.
 */
public abstract class BaseFragment extends AppBaseFragment implements View.OnClickListener {
    public boolean isResumed;
    public final CompositeDisposable disposables = new CompositeDisposable(1);
    public final ConcurrentHashMap<Integer, DisposableHandle> pendingRequests = new ConcurrentHashMap<>();
    public boolean isDataLoaded = false;
    public View rootView;

    /**
     * Drops subscriptions, tracked requests and the cached root view, so y() inflates a fresh view
     * next time.
     */
    @Override
    public void A() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        ConcurrentHashMap<Integer, DisposableHandle> concurrentHashMap = this.pendingRequests;
        if (concurrentHashMap != null) {
            concurrentHashMap.clear();
        }
        W = true;
        this.rootView = null;
    }

    /**
     * Clearing isDataLoaded lets G or K run the load sequence again.
     */
    @Override
    public final void B() {
        W = true;
        this.isDataLoaded = false;
    }

    @Override
    public final void F() {
        this.isResumed = false;
        W = true;
    }

    @Override
    public void G() {
        this.isResumed = true;
        W = true;
        // Loads data once; other fragments wait until they are resumed
        if (isFavoriteTagFragment()) {
            if (!this.isDataLoaded && p()) {
                initArgs(null);
                initView();
                initData(null);
                this.isDataLoaded = true;
                lazyLoad();
                return;
            }
            return;
        }
        if (!this.isDataLoaded && this.isResumed && p()) {
            initArgs(null);
            initView();
            initData(null);
            this.isDataLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void J() {
        W = true;
    }

    @Override
    public final void K(Bundle bundle) {
        if (isFavoriteTagFragment()) {
            if (!this.isDataLoaded && p()) {
                initArgs(bundle);
                initView();
                initData(bundle);
                this.isDataLoaded = true;
                lazyLoad();
                return;
            }
            return;
        }
        if (!this.isDataLoaded && this.isResumed && p()) {
            initArgs(bundle);
            initView();
            initData(bundle);
            this.isDataLoaded = true;
            lazyLoad();
        }
    }

    /**
     * The handle goes into disposables and into pendingRequests under key i; reusing i replaces
     * the map entry, while the earlier handle stays in disposables.
     */
    public final void subscribeRequest(int i, Class cls, Callback callback) {
        // Results arrive on the main thread, so the callback can touch views.
        Observable observable = AnalyticsReporter.observe(i, cls).observeOn(SchedulerProvider.mainThread());
        ItemDecorator decorator = new ItemDecorator(13);
        DisposableHandle handle = new DisposableHandle(callback, decorator);
        observable.subscribe(handle);
        this.disposables.add(handle);
        this.pendingRequests.put(Integer.valueOf(i), handle);
    }

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The inflated root is cached and reused until A clears it.
        if (this.rootView == null) {
            if (!U) {
                U = true;
                if (p() && !q()) {
                    L.w.invalidateOptionsMenu();
                }
            }
            // getLayoutId returns 0 unless overridden. With a null parent, the root's XML layout
            // parameters are not applied.
            this.rootView = layoutInflater.inflate(getLayoutId(), null);
        }
        return this.rootView;
    }

    public boolean isFavoriteTagFragment() {
        return this instanceof Favorite_TagFragment;
    }

    /**
     * Returns null before inflation or after A.
     */
    public final View findChildView(int i) {
        if (this.rootView != null) {
            return this.rootView.findViewById(i);
        }
        return null;
    }

    /**
     * A null view is ignored; i is a View visibility constant.
     */
    public final void setViewVisibility(int i, View view) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    @Override
    public final void x(Bundle bundle) {
        super.x(bundle);
        // Reset after super so the next G or K reloads.
        this.isDataLoaded = false;
    }
}
