/*
 * Shows a custom home column as a web page inside a pull-to-refresh container, with a
 * HomeWebColumnPresenter doing the loading. The page URL comes from the arguments. initView sets
 * up listeners, initialises the presenter and marks the fragment prepared; lazyLoad then loads the
 * page once, the first time the fragment is both prepared and visible. Later loads come only from
 * a pull-to-refresh. Retry reloads the web view directly, and login changes reach the presenter
 * through EventBus.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.base.BaseFragment;
import com.qualelia.shoppingguide.page.index.home.presenter.HomeWebColumnPresenter;
import com.qualelia.shoppingguide.page.index.home.presenter.HomeWebColumnPresenterImpl;
import com.qualelia.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 首页自定义栏目 Fragment
 */

public class HomeWebColumnFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        HomeWebColumnView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;

    private HomeWebColumnPresenter presenter;

    private boolean dataRequested = false;

    String pageUrl;

    /**
     * Prepends an empty string, so a null name or URL is stored as the text "null" rather than as
     * null.
     */
    public static HomeWebColumnFragment newInstance(String pageName, String url, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", "" + pageName);
        args.putString("PAGE_STR_PARAM1", "" + url);
        args.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (!isUserVisible || !isPrepared) return;

        // Any exception from reaching or hiding the parent's static views is swallowed, so the
        // page still loads.
        try {
            IndexHomeNewFragment.getDragFloatAdBase().setVisibility(View.GONE);
            IndexHomeNewFragment.getFloatBtnBase().setVisibility(View.GONE);
        } catch (Exception e) {
        }

        // dataRequested limits the automatic load to one per fragment instance. Showing the tab
        // again does not reload it; onRefresh calls loadPage directly.
        if (!dataRequested) {
            presenter.loadPage();
            dataRequested = true;
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPosterEvent) {
        if (presenter != null) {
            presenter.onLoginChanged();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {
        }
    }

    @Override
    protected void initView() {
        setRetryListener();

        try {
            // Reading the URL may fail, for example with no arguments; pageUrl then stays null and
            // getUrl returns null.
            pageUrl = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }

        mSwipeToLoadLayout.setOnRefreshListener(this);

        presenter.init();

        isPrepared = true;

        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter=new HomeWebColumnPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Here the fragment registers with EventBus before binding views. onDestroyView reverses
        // both.
        final View rootView=super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getUrl() {
        // Returns the URL read in initView, or null if it was not read.
        return pageUrl;
    }

    @Override
    public void onRefresh() {
        presenter.loadPage();
    }

    @Override
    public void showEmptyView(String msg) {
        if (loadStatusView!=null){
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showContentView() {
        if (loadStatusView!=null){
            loadStatusView.showContent();
        }
    }

    @Override
    public void showErrorView(Throwable e) {
        if (loadStatusView!=null){
            loadStatusView.showError();
        }
    }

    @Override
    public void showLoading() {
        if (loadStatusView!=null){
            loadStatusView.showLoading();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView!=null){
            loadStatusView.setRetryClickListener(view ->
                    webviewColumn.reload()
            );
        }
    }
}
