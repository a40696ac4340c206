/*
 * Drives the brand sale page. init puts a horizontal brand strip and a vertical goods list on the
 * view. loadData fetches the brands for the view's page id and shows the error, empty or content
 * state. On content, showBrands fills both lists and arms a one-shot timer that posts a
 * CountdownTimerFinishEvent on EventBus at the earliest sale end still in the future. Requests and
 * the timer sit in separate CompositeDisposables, and release clears both. init must run before a
 * successful load, because showBrands uses the adapters it creates.
 */
package com.qualelia.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.brand.BrandPickView;
import com.qualelia.shoppingguide.page.brand.adapter.BrandGoodsAdapter;
import com.qualelia.shoppingguide.page.brand.adapter.BrandListAdapter;
import com.qualelia.shoppingguide.page.brand.bean.BrandListItemData;
import com.qualelia.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BrandPickPresenterImpl implements BrandPickPresenter {

    private final BrandPickView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from the request disposables, so that a new result can cancel the old timer
     * without cancelling requests still in flight.
     */
    private final CompositeDisposable countdown = new CompositeDisposable();
    private BrandListAdapter brandAdapter;
    private BrandGoodsAdapter goodsAdapter;

    public BrandPickPresenterImpl(BrandPickView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getBrandRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getBrandRecyclerView().setAdapter(brandAdapter = new BrandListAdapter(null));
        view.getRecyclerList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerList().setAdapter(goodsAdapter = new BrandGoodsAdapter(null));
    }

    // The category's brands and their goods; the page reloads when the first sale ends
    @Override
    public void loadData(int type) {
        // A pull-to-refresh already shows the swipe layout's spinner, so only the other types show
        // the loading view.
        if (type != 70001) {
            view.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(view.getPageId()));
        disposables.add(ApiHelper.INSTANCE.getBrandList(RequestParamsUtil.buildParams(params, view.getHostActivity().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The spinner is stopped on every outcome, whether or not a refresh started
                    // it.
                    view.getSwipeLayout().setRefreshing(false);
                    List<BrandListItemData> brands = result.getData();
                    // The code is checked first, so a failed result never reaches the empty or
                    // content branch, even if it carries data.
                    if (result.getCode() != 0) {
                        view.showErrorView(new Exception(result.getMsg()));
                    } else if (brands == null || brands.isEmpty()) {
                        view.showEmptyView("");
                    } else {
                        view.showContentView();
                        showBrands(brands);
                    }
                }, e -> {
                    view.getSwipeLayout().setRefreshing(false);
                    view.showErrorView(e);
                }));
    }

    private void showBrands(List<BrandListItemData> brands) {
        brandAdapter.setNewData(brands);
        List<NormGoodsBean> goods = new ArrayList<>();
        // Seconds, to match the brands' end_time values.
        long now = System.currentTimeMillis() / 1000;
        // MAX_VALUE means no sale is still running. For example, end times 100 and 200 with now at
        // 150 leave firstEnd at 200, because 100 is already past.
        long firstEnd = Long.MAX_VALUE;
        for (BrandListItemData brand : brands) {
            goods.addAll(brand.getGoods());
            if (brand.getEnd_time() > now) {
                firstEnd = Math.min(firstEnd, brand.getEnd_time());
            }
        }
        goodsAdapter.setNewData(goods);
        // Every brand's goods arrive in this one response, so the goods list is ended at once with
        // the no-more-goods text.
        goodsAdapter.loadMoreEnd(view.getHostActivity().getString(R.string.load_end_no_more_goods));
        // Drops any timer from an earlier load, so at most one countdown is pending.
        countdown.clear();
        // the page reloads when the first sale still to come ends; ended sales schedule nothing
        if (firstEnd != Long.MAX_VALUE) {
            // The delay is the seconds left: firstEnd 200 and now 150 give a 50 second timer.
            // Observable.timer emits on RxJava's computation scheduler, so the post is moved to
            // the main thread.
            countdown.add(Observable.timer(firstEnd - now, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> EventBus.getDefault().post(new CountdownTimerFinishEvent())));
        }
    }

    @Override
    public void release() {
        // clear disposes the pending work but leaves both composites usable, so loadData can run
        // again afterwards.
        disposables.clear();
        countdown.clear();
    }
}
