package com.qualelia.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dtk.lib_base.mvp.VisibilityFragment;

/**
 * 子页面 of the older pages: bindViews inflates the layout (rootView); once the view is created
 * the presenter is made (initPresenter), the data set up (onCreateData) and the views
 * (setupTabsAndListeners). Being shown calls onFirstVisible the first time, then onVisible and
 * onVisibleLazy; being hidden calls onInvisible. The host activity is kept in activity.
 */
public abstract class BaseChildFragment extends VisibilityFragment {

    protected static Activity activity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isUserVisible;
    protected boolean isFirstVisible = true;
    protected boolean isViewInitiated;

    protected abstract void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setupTabsAndListeners();

    public void initPresenter() {
    }

    protected void onCreateData() {
    }

    public void onLoadData() {
    }

    public void onDataLoaded() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void onVisibleLazy() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isUserVisible = isShownToUser();
        bindViews(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        onCreateData();
        setupTabsAndListeners();
        isPrepared = true;
        if (isUserVisible) {
            visibilityChanged(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    protected void visibilityChanged(boolean visible) {
        isUserVisible = visible;
        if (!isPrepared) {
            return;
        }
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstVisible();
            }
            onVisible();
            onVisibleLazy();
        } else {
            onInvisible();
        }
    }
}
