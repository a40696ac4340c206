package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

// 基础页面: inflates its layout, binds its views and gives them to the presenter it creates
public abstract class BaseMvpFragment<P extends MvpPresenter> extends Fragment implements MvpView {

    private P presenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    // A failed request shows the error on the page's load status view, where it can be retried
    @Override
    public void onError(Throwable e) {
        LoadStatusView loadStatusView = getView() == null ? null : getView().findViewById(R.id.load_status_view);
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    // shown to the user again, hidden from it
    protected void onFragmentVisible() {
    }

    protected void onFragmentHidden() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHidden();
        } else {
            onFragmentVisible();
        }
    }

    public P getPresenter() {
        return presenter;
    }
}
