package com.qualelia.shoppingguide.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dtk.lib_base.mvp.VisibilityFragment;

/**
 * 基础页面: inflates its layout (inflateLayout sets rootView) and binds it; once the view is
 * created it creates the presenter and sets the page up (initView). A page loads in lazyLoad once it is set up (isPrepared) and shown
 * (isUserVisible); onVisible and onInvisible follow it being shown and hidden afterwards, and
 * isInitialized tells that it has been set up.
 */
public abstract class BaseFragment extends VisibilityFragment {

    protected View rootView;
    protected Activity activity;
    protected boolean isPrepared;
    protected boolean isUserVisible;
    protected boolean hiddenState;
    protected boolean isInitialized;

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void lazyLoad();

    // A new intent of the host activity, handed on to the page shown
    public void onNewIntent(Intent intent) {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    // Lets a page read its arguments again when its visibility changes
    protected void reloadArguments() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isUserVisible = isShownToUser();
        hiddenState = !isUserVisible;
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initView();
        isInitialized = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        ButterKnife.unbind(this);
    }

    @Override
    protected void visibilityChanged(boolean visible) {
        isUserVisible = visible;
        hiddenState = !visible;
        if (isPrepared) {
            reloadArguments();
            if (visible) {
                onVisible();
                lazyLoad();
            } else {
                onInvisible();
            }
        }
    }
}
