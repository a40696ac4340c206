/*
 * Loads the home page's picked goods in one request and shows them in a goods list, choosing the
 * error, empty or content view from the result. The adapter is created and attached on the first
 * non-empty result, and later results only refill it. The presenter also sets the float counter,
 * opens a pushed address in a web page, and reloads on login changes. pause clears any pending
 * request.
 */
package com.qualelia.shoppingguide.page.index.home.presenter;

import android.text.TextUtils;

import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.index.home.HomePickView;
import com.qualelia.shoppingguide.page.index.home.adapter.HomeGoodsAdapter;
import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

// 精选: the picked goods of the home page
public class HomePickPresenterImpl implements HomePickPresenter {

    // the address a push asked the pick page to open
    public static String pushUrl = "";

    private final HomePickView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private HomeGoodsAdapter adapter;

    public HomePickPresenterImpl(HomePickView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // A load started by pull-to-refresh keeps the spinner. Any other load shows the loading
        // view.
        if (!view.getSwipeLayout().isRefreshing()) {
            view.showLoading();
        }
        // No page-specific params are set. The empty map only carries what buildParams adds.
        disposables.add(ApiHelper.INSTANCE.getHomePick(RequestParamsUtil.buildParams(new HashMap<>(), view.getHostActivity().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.getSwipeLayout().setRefreshing(false);
                    if (result.getCode() != 0) {
                        view.showErrorView(new Exception(result.getMsg()));
                    } else if (result.getData() == null || result.getData().isEmpty()) {
                        view.showEmptyView("");
                    } else {
                        // Created lazily, so an error or empty first result leaves the list
                        // without an adapter.
                        if (adapter == null) {
                            adapter = new HomeGoodsAdapter(null);
                            view.getRecyclerView().setAdapter(adapter);
                        }
                        adapter.setNewData(result.getData());
                        view.showContentView();
                    }
                }, e -> {
                    view.getSwipeLayout().setRefreshing(false);
                    view.showErrorView(e);
                }));
    }

    // The float button counts the goods seen so far
    @Override
    public void updateVisiblePosition(int position) {
        // Pages without the counter view skip this. Unlike the category page, no total is shown.
        if (view.getCurrentNumText() != null) {
            view.getCurrentNumText().setText(String.valueOf(position));
        }
    }

    @Override
    public void handlePushUrl(String url) {
        // A null or empty address opens nothing.
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(WebViewNativeActivity.newIntent(view.getHostActivity(), url));
        }
    }

    @Override
    public void onLoginChanged() {
        loadData();
    }

    @Override
    public void pause() {
        // clear, not dispose, so loadData still works after the page resumes.
        disposables.clear();
    }
}
