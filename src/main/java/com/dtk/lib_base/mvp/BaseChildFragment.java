package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 主页标签页: a page of the main screen's tabs. It inflates its layout (initContentView sets
 * rootView) and binds it; once the view is created it creates its presenter and sets itself up
 * (initData, initEvent). It loads in lazyLoad once set up (isPrepared) and shown
 * (isFragmentVisible), and hears of being shown and hidden (onVisible, onInvisible) and of the
 * host's new intents.
 */
public abstract class BaseChildFragment extends VisibilityFragment {

    protected View rootView;
    protected Activity activity;
    protected boolean isPrepared;
    protected boolean isFragmentVisible;
    private boolean paused;

    protected abstract void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void initData();

    public void initEvent() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }

    // a page whose load failed is asked to load again
    public void onRetry() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isFragmentVisible = isShownToUser();
        initContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initData();
        initEvent();
        if (isFragmentVisible) {
            onVisible();
        }
    }

    // A page shown when its host comes back (from another screen) is told it is visible again
    @Override
    public void onResume() {
        super.onResume();
        if (paused && isShownToUser()) {
            visibilityChanged(true);
        }
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        paused = false;
        ButterKnife.unbind(this);
    }

    @Override
    protected void visibilityChanged(boolean visible) {
        isFragmentVisible = visible;
        if (getView() != null) {
            if (visible) {
                onVisible();
                lazyLoad();
            } else {
                onInvisible();
            }
        }
    }
}
