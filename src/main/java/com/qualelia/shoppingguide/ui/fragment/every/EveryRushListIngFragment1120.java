package com.qualelia.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.qualelia.shoppingguide.model.EveryRushGoodsBean;
import com.qualelia.shoppingguide.model.response.ResponseEveryRush;
import com.qualelia.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.qualelia.shoppingguide.net.ApiRequestUtil;
import com.qualelia.shoppingguide.net.ApiServiceFactory;
import com.qualelia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualelia.shoppingguide.util.SpaceItemDecoration;
import com.qualelia.shoppingguide.util.common.DensityUtil;
import com.qualelia.shoppingguide.util.common.Logger;
import com.qualelia.shoppingguide.util.time.TimeUtil;
import com.qualelia.shoppingguide.util.timer.CountDownHelper;
import com.qualelia.shoppingguide.util.web.WebPageLauncher;

import d.g.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EveryRushListIngFragment1120 extends BaseChildFragment {

    protected static View rootView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    private RecHalfFareIngListAdapter1120 goodsAdapter;
    private LinearLayoutManager layoutManager;
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    private List<EveryRushGoodsBean> shortGoodsList = new ArrayList<>();
    List<CountDownHelper> countDownTimers = new ArrayList<>();

    private void requestGoods() {
        if (countDownTimers.size() > 0) {
            for (CountDownHelper countDownHelper : countDownTimers) {
                countDownHelper.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        Map<String, Object> rootMap = new HashMap<>();
        rootMap.put("r", ApiRequestUtil.encodeParam("ddq/every"));
        rootMap.put("rob", ApiRequestUtil.encodeParam("1"));
        rootMap.put("type", ApiRequestUtil.encodeParam("1"));
        ApiServiceFactory.create("http://mapi.shop.example/")
                .requestEveryRush(ApiRequestUtil.buildRequest(rootMap, context))
                .b(d_2.c())
                .a(d.a.b.a_2.a())
                .a(new d.c.b_2() {
                    public void handleResponse(ResponseEveryRush response) {
                        if (response != null && response.getStatus() == 0) {
                            EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                            goodsList = response.getData();
                            showGoods(goodsList);
                        }
                    }

                    @Override
                    public void call(Object o) {
                        handleResponse((ResponseEveryRush) o);
                    }
                }, new d.c.b_2() {
                    public void handleError(Throwable throwable) {
                        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }
                });

    }

    private CountDownHelper createCountDown(EveryRushGoodsBean everyRushGoodsBean, final int position) {
        CountDownHelper cd = new CountDownHelper(everyRushGoodsBean.getCountTime() * 1000L, 10) {
            @Override
            public void onFinish() {
                /**
                 * 结束倒计时
                 */
                goodsAdapter.d();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                /**
                 * 进行中倒计时
                 */
                shortGoodsList.get(position).setCountTime(millisUntilFinished / 1000);
                refreshList(true);
                goodsAdapter.b();
            }
        };
        cd.start();
        return cd;
    }

    private void onPageSelected(int position) {
    }

    private void showGoods(List<EveryRushGoodsBean> goodsBeanList) {
        List<EveryRushGoodsBean> shortData = new ArrayList<>();
        for (EveryRushGoodsBean everyRushGoodsBean : goodsBeanList) {
            everyRushGoodsBean.setRushRoundTag(everyRushGoodsBean.getStart_time().substring(everyRushGoodsBean.getStart_time().length() - 8, everyRushGoodsBean.getStart_time().length() - 3));
            long startTimeLong = TimeUtil.dateToTimestamp(everyRushGoodsBean.getStart_time());
            Logger.debug("EveryRushListIngFragment1120_formatToShortData---Start_time->" + everyRushGoodsBean.getStart_time());
            Logger.debug("EveryRushListIngFragment1120_formatToShortData---qiang_sort->" + everyRushGoodsBean.getQiang_sort());
            long sortNumber = TimeUtil.parseSortOffset(everyRushGoodsBean.getQiang_sort());
            everyRushGoodsBean.setCountTag(10000002);
            //正在抢倒计时
            long countTime = startTimeLong + sortNumber - everyRushGoodsBean.getServer_time();
            Logger.debug("EveryRushListIngFragment1120_formatToShortData--countTime-->" + countTime);
            everyRushGoodsBean.setCountTime(countTime);
            shortData.add(everyRushGoodsBean);
        }
        shortGoodsList = shortData;
        if (shortGoodsList.size() > 0) {
            goodsAdapter.setData(shortGoodsList);
        } else {
            EveryRushFragment.selectPage(1);
        }
        for (int position = 0; position < shortGoodsList.size(); position++) {
            countDownTimers.add(createCountDown(shortGoodsList.get(position), position));
        }
        goodsAdapter.setOnItemClickListener(new RecHalfFareIngListAdapter1120.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                openGoodsDetail(goodsAdapter.getItem(pos).getId());
            }
        });
    }

    private void refreshList(boolean isRequest) {
        if (isRequest) {
            /**
             * 请求布局
             */
            if (u_() != null) {
                Logger.debug("EveryRushListIngFragment1120_getRequest--isLayoutRequested-->" + u_().isLayoutRequested());
                u_().requestLayout();
            }
        } else {
            /**
             * 仅重绘视图
             */
            u_().invalidate();
        }
    }

    public static EveryRushListIngFragment1120 newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("typeString", type);
        EveryRushListIngFragment1120 fragment = new EveryRushListIngFragment1120();
        fragment.g(args);
        return fragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
        }
    }

    private void openGoodsDetail(String id) {
        Map<String, Object> rootMap = new HashMap<>();
        rootMap.put("r", ApiRequestUtil.encodeParam("ddq/miu"));
        rootMap.put("id", ApiRequestUtil.encodeParam(id + ""));
        ApiServiceFactory.create("http://mapi.shop.example/")
                .requestEveryRushIntent(ApiRequestUtil.buildRequest(rootMap, i()))
                .b(d_2.c())
                .a(d.a.b.a_2.a())
                .a(new d.c.b_2() {
                    public void handleResponse(ResponseEveryRushIntentData response) {
                        if (response != null && response.getStatus() == 0) {
                            String jumpUrl = response.getData().getUrl();
                            WebPageLauncher.open(i(), jumpUrl, 30000);
                        }
                    }

                    @Override
                    public void call(Object o) {
                        handleResponse((ResponseEveryRushIntentData) o);
                    }
                }, new d.c.b_2() {
                    public void handleError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }
                });
    }

    @Override
    public void onLoadData() {
        refreshList(true);
        shortGoodsList = new ArrayList<>();
        goodsAdapter = new RecHalfFareIngListAdapter1120(EveryRushListIngFragment1120.this, i(), shortGoodsList);
        recyclerGoodsList.setAdapter(goodsAdapter);
        requestGoods();
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    protected void onVisibleLazy() {
        if (isUserVisible && !isViewInitiated) {
        }
    }


    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.a(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        this.rootView = u_();
        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        this.rootView = u_();
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater
                .inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        String mType = h().getString("typeString");
        if (!TextUtils.isEmpty(mType)) {
        }
    }

    @Override
    protected void initRecycler() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);

        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.a(new SpaceItemDecoration(i().getApplicationContext(), 10006, 5));
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, i(), shortGoodsList);
        recyclerGoodsList.setAdapter(goodsAdapter);
        recyclerGoodsList.a(new EveryRushScrollListener());
        isViewInitiated = true;
        onVisibleLazy();
        requestGoods();
    }

    class EveryRushScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            refreshList(true);
            int top;
            if (EveryRushFragment.cutLineView != null) {
                int[] location = new int[2];
                EveryRushFragment.cutLineView.getLocationOnScreen(location);
                top = DensityUtil.px2dip(context.getApplicationContext(), location[1]);
            } else {
                top = -100;
            }
            int first = layoutManager.l();
            Logger.debug("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            Logger.debug("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            if (top <= 200 || first != 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }
            if (top >= 210 && first == 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastItemPosition = layoutManager.m();
            onPageSelected(lastItemPosition);
            refreshList(true);
        }
    }

    @Override
    public void f() {
        super.f();
        ButterKnife.unbind(this);
    }


}
