/*
 * Lists the goods of one 9.9 tab, named by its "tab_name" argument and sent as the "tab"
 * parameter. Each instance joins a static registry at setup and leaves it when its view is
 * destroyed. Through the registry, the parent page's two static calls either load the visible tab
 * lazily or cancel every pending load. A load replaces the whole list and ends paging at once, so
 * the list is one page; pull-to-refresh and retry both reload it.
 */
package com.qualelia.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.qualelia.shoppingguide.page.index.home.adapter.HomeGoodsAdapter;
import com.qualelia.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

// 9.9 商品列表: the goods of one 9.9 tab, loaded when first shown
public class NineNineListFragment extends BaseChildFragment {

    /**
     * Shared by all instances; setupTabsAndListeners adds to it and onDestroyView removes from it.
     */
    private static final List<NineNineListFragment> pages = new ArrayList<>();

    private final CompositeDisposable disposables = new CompositeDisposable();
    private String tabName;
    private RecyclerView recyclerGoodsList;
    private LoadStatusView loadStatusView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private HomeGoodsAdapter adapter;

    public static NineNineListFragment newInstance(String tabName) {
        Bundle args = new Bundle();
        args.putString("tab_name", tabName);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // The 9.9 page was shown: the list on screen loads if it has nothing yet
    public static void onParentVisible() {
        for (NineNineListFragment page : pages) {
            // Only pages the user sees load. Every registered page already has its adapter,
            // because registration follows its creation.
            if (page.isUserVisible) {
                page.onVisibleLazy();
            }
        }
    }

    // A page beside the 9.9 page was shown: the 9.9 lists stop loading
    public static void onSiblingPageVisible() {
        for (NineNineListFragment page : pages) {
            // clear disposes pending requests but leaves each container usable, so later loads
            // still work; a cancelled load never reaches its callbacks and the current state
            // stays.
            page.disposables.clear();
        }
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frament_goods_details_comments_list, container, false);
        recyclerGoodsList = rootView.findViewById(R.id.swipe_target);
        loadStatusView = rootView.findViewById(R.id.load_status_view);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    protected void setupTabsAndListeners() {
        tabName = getArguments().getString("tab_name");
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeGoodsAdapter(null);
        recyclerGoodsList.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this::onLoadData);
        loadStatusView.setRetryClickListener(v -> onLoadData());
        loadStatusView.showLoading();
        pages.add(this);
    }

    @Override
    protected void onVisibleLazy() {
        // A failed or cancelled load leaves the list empty, so the next visit tries again.
        if (adapter.getData().isEmpty()) {
            onLoadData();
        }
    }

    @Override
    public void onLoadData() {
        Map<String, String> params = new HashMap<>();
        params.put("tab", tabName);
        disposables.add(ApiHelper.INSTANCE.getNineGoods(RequestParamsUtil.buildParams(params, getActivity().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The refresh spinner stops on success and on error alike.
                    swipeToLoadLayout.setRefreshing(false);
                    // The response replaces the list rather than appending to it.
                    adapter.setNewData(result.getData());
                    if (adapter.getData().isEmpty()) {
                        loadStatusView.showEmpty();
                    } else {
                        loadStatusView.showContent();
                        // Paging ends at once, so no further page is requested.
                        adapter.loadMoreEnd(getString(R.string.load_end_no_more_goods));
                    }
                }, e -> {
                    swipeToLoadLayout.setRefreshing(false);
                    loadStatusView.showError();
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pages.remove(this);
        // Disposing pending requests keeps their callbacks from touching views that are gone.
        disposables.clear();
    }
}
