/*
 * Shows the goods of one topic in a single list. init must run first, because loadData writes into
 * the adapter it creates. Each load reads the topic id from the intent, asks the server, replaces
 * the whole list, marks loading as ended and shows the total count. Its request goes into the
 * view's disposable container.
 */
package com.qualelia.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.index.home.adapter.HomeGoodsAdapter;
import com.qualelia.shoppingguide.page.index.nine.NineGatherGoodsListView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 商品专题: the goods of the topic the intent names (its intent_tag)
public class NineGatherGoodsListPresenter implements GatherGoodsListPresenter {

    private final NineGatherGoodsListView view;
    private HomeGoodsAdapter adapter;

    public NineGatherGoodsListPresenter(NineGatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Starts empty until the first answer.
        adapter = new HomeGoodsAdapter(null);
        view.getGoodsRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsRecyclerView().setAdapter(adapter);
        // The back-to-top button jumps to the first item without animation.
        view.getFloatBtnToTopLayout().setOnClickListener(v -> view.getGoodsRecyclerView().scrollToPosition(0));
    }

    @Override
    public void loadData(int type) {
        // Only 70001, the pull-to-refresh, skips the loading view.
        if (type != 70001) {
            view.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        // Read again on every load; a missing extra puts null in the parameters.
        params.put("id", view.getActivityIntent().getStringExtra("intent_tag"));
        view.getCompositeDisposable().add(ApiHelper.INSTANCE.getNineTopic(RequestParamsUtil.buildParams(params, view.getHostActivity().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    if (result.getCode() != 0) {
                        view.showErrorHint(result.getMsg());
                        return;
                    }
                    view.hideLoading();
                    // The whole list is replaced, and loading more is ended right away, since the
                    // request carries no page.
                    adapter.setNewData(result.getData());
                    adapter.loadMoreEnd(view.getHostActivity().getString(R.string.load_end_no_more_goods));
                    // The total shown is the number of goods the adapter now holds.
                    view.getFloatBtnNumTotal().setText(String.valueOf(adapter.getData().size()));
                }, e -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.onError(e);
                }));
    }
}
