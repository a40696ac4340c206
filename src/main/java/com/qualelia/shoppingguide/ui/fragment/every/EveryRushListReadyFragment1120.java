/*
 * Lists the goods of the coming rush round. newInstance stores the round's type in the arguments.
 * Once the base class has made the views, setupTabsAndListeners registers the page in the static
 * shown and calls requestGoods. requestGoods fetches that type's goods, tags each with its round's
 * hour and minute and its seconds to start, and gives them to the adapter. refreshGoods reloads
 * the registered page, and onDestroyView unregisters it.
 */
package com.qualelia.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.qualelia.shoppingguide.model.EveryRushGoodsBean;
import com.qualelia.shoppingguide.net.ApiRequestUtil;
import com.qualelia.shoppingguide.net.ApiServiceFactory;
import com.qualelia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualelia.shoppingguide.util.time.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 即将开抢: the next rush round's goods, each with the time left until its rush starts
public final class EveryRushListReadyFragment1120 extends BaseChildFragment {

    /**
     * There is one slot for the whole class: a newer page replaces an older one, and responses for
     * a page not in the slot are dropped.
     */
    private static EveryRushListReadyFragment1120 shown;

    private RecyclerView recyclerGoodsList;
    private RecHalfFareIngListAdapter1120 goodsAdapter;

    public static EveryRushListReadyFragment1120 newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("typeString", type);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    // 刷新即将开抢
    public static void refreshGoods() {
        if (shown != null) {
            shown.requestGoods();
        }
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        recyclerGoodsList = rootView.findViewById(R.id.swipe_target);
    }

    @Override
    protected void setupTabsAndListeners() {
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, activity, new ArrayList<>());
        recyclerGoodsList.setAdapter(goodsAdapter);
        // Set before the request, so this page's response passes the shown check.
        shown = this;
        requestGoods();
    }

    private void requestGoods() {
        Map<String, Object> rootMap = new HashMap<>();
        rootMap.put("r", ApiRequestUtil.encodeParam("ddq/every"));
        rootMap.put("rob", ApiRequestUtil.encodeParam("1"));
        rootMap.put("type", ApiRequestUtil.encodeParam(getArguments().getString("typeString")));
        ApiServiceFactory.create("http://mapi.shop.example/")
                .requestEveryRush(ApiRequestUtil.buildRequest(rootMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Skips responses that come after this view was destroyed or after another
                    // page took the slot, so a stale page never stops the parent's refresh or
                    // fills an old adapter.
                    if (response.getStatus() == 0 && shown == this) {
                        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                        for (EveryRushGoodsBean goods : response.getData()) {
                            // Takes the hour and minute from the end of "yyyy-MM-dd HH:mm:ss": for
                            // a time ending 10:00:00, characters length-8 to length-3 give 10:00.
                            goods.setRushRoundTag(goods.getStart_time().substring(goods.getStart_time().length() - 8, goods.getStart_time().length() - 3));
                            // Start in seconds, plus qiang_sort minutes, minus server time: a
                            // start equal to the server time with sort "5" gives 0 + 300 - 0 =
                            // 300.
                            goods.setCountTime(TimeUtil.dateToTimestamp(goods.getStart_time()) + TimeUtil.parseSortOffset(goods.getQiang_sort()) - goods.getServer_time());
                        }
                        goodsAdapter.setData(response.getData());
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only this page's own entry, so destroying an old page leaves a newer one
        // registered.
        if (shown == this) {
            shown = null;
        }
    }
}
