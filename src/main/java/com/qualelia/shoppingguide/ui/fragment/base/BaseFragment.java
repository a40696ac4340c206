package com.qualelia.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dtk.lib_base.mvp.VisibilityFragment;

/**
 * 页面 of the older pages: initView inflates the layout (rootView), which is bound; once the view
 * is created setupTabs sets it up. Shown, it hears onVisible and loads (loadData); hidden, it
 * hears onInvisible; visibleToUser tells which it was. The host is kept in context.
 */
public abstract class BaseFragment extends VisibilityFragment {

    protected View rootView;
    protected Context context;
    protected boolean isPrepared;
    protected boolean visibleToUser;

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setupTabs();

    protected void loadData() {
    }

    // the host asks the page to load again
    public void onReload() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        visibleToUser = isShownToUser();
        initView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        isPrepared = true;
        if (visibleToUser) {
            onVisible();
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    protected void visibilityChanged(boolean visible) {
        if (isPrepared && visible) {
            onVisible();
            loadData();
        } else if (isPrepared) {
            onInvisible();
        }
        visibleToUser = visible;
    }
}
