/*
 * Adds lazy loading to BaseMvpFragment. lazyLoad runs each time the pager's hint turns true, which
 * can happen before any view exists, so lazyLoad must check isPrepared and isUserVisible itself.
 * isPrepared is never set here, only cleared when the view goes.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// 懒加载页面: loads its data the first time it is both set up (isPrepared) and shown (isUserVisible)
public abstract class BaseMvpLazyFragment<P extends MvpPresenter> extends BaseMvpFragment<P> {

    protected boolean isPrepared;
    protected boolean isUserVisible;

    protected abstract P buildPresenter();

    protected abstract void lazyLoad();

    @Override
    protected P createPresenter() {
        return buildPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Read before calling super, because super.onCreateView calls initView, which may already
        // read the flag.
        isUserVisible = getUserVisibleHint();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }
}
