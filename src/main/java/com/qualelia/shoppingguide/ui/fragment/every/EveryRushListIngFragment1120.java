/*
 * Shows a list of goods, each with a live countdown, and opens a goods web page when an item is
 * tapped. setupTabsAndListeners or onLoadData installs an adapter over shortGoodsList and then
 * calls requestGoods. The response flows into showGoods, which derives each item's round label and
 * remaining time, hands the list to the adapter and starts one CountDownHelper per item. Each
 * timer writes its remaining seconds back into shortGoodsList by index, so the timers and that
 * list are replaced together. The scroll listener reads the parent's static cut line and refresh
 * layout to decide when pull-to-refresh may start.
 */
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
import com.qualelia.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dtk.lib_base.size.SizeUtil;
import com.dtk.lib_base.log.LogUtil;
import com.qualelia.shoppingguide.util.time.TimeUtil;
import com.qualelia.shoppingguide.util.timer.CountDownHelper;
import com.qualelia.shoppingguide.util.web.WebPageLauncher;

import rx.schedulers.Schedulers;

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
    /**
     * Raw data from the last successful response; showGoods updates these same bean objects in
     * place.
     */
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    /**
     * The list the adapter shows; countdown timers index into it by position.
     */
    private List<EveryRushGoodsBean> shortGoodsList = new ArrayList<>();
    /**
     * One timer per shortGoodsList entry, in the same order. The timers are cancelled before each
     * request, again in showGoods, and in onDestroyView.
     */
    List<CountDownHelper> countDownTimers = new ArrayList<>();

    private void requestGoods() {
        // Stopping the old timers before the request means no tick updates the adapter while the
        // new list is pending.
        if (countDownTimers.size() > 0) {
            for (CountDownHelper countDownHelper : countDownTimers) {
                countDownHelper.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        Map<String, Object> rootMap = new HashMap<>();
        // Each parameter value goes through ApiRequestUtil.encodeParam before buildRequest
        // assembles the request together with the activity.
        rootMap.put("r", ApiRequestUtil.encodeParam("ddq/every"));
        rootMap.put("rob", ApiRequestUtil.encodeParam("1"));
        rootMap.put("type", ApiRequestUtil.encodeParam("1"));
        // The call runs on the IO scheduler, and both callbacks run on the Android main thread, so
        // they may touch views directly.
        ApiServiceFactory.create("http://mapi.shop.example/")
                .requestEveryRush(ApiRequestUtil.buildRequest(rootMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRush>() {
                    public void handleResponse(ResponseEveryRush response) {
                        // The spinner is stopped on both success and error, so a pull from the
                        // parent does not keep spinning. A non-zero status leaves the current list
                        // as it was.
                        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                        if (response != null && response.getStatus() == 0) {
                            goodsList = response.getData();
                            showGoods(goodsList);
                        }
                    }

                    @Override
                    public void call(ResponseEveryRush response) {
                        handleResponse(response);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    public void handleError(Throwable throwable) {
                        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }
                });

    }

    /**
     * Starts a timer for one item and converts its countTime from seconds to milliseconds; for
     * example, countTime 90 runs for 90000 ms. position must still be the item's index in
     * shortGoodsList whenever the timer ticks.
     */
    private CountDownHelper createCountDown(EveryRushGoodsBean everyRushGoodsBean, final int position) {
        CountDownHelper cd = new CountDownHelper(everyRushGoodsBean.getCountTime() * 1000L, 10) {
            @Override
            public void onFinish() {
                /**
                 * 结束倒计时
                 */
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                /**
                 * 进行中倒计时
                 */
                shortGoodsList.get(position).setCountTime(millisUntilFinished / 1000);
                refreshList(true);
                goodsAdapter.notifyDataSetChanged();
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
            // The round label is the five characters that end three before the end of start_time,
            // so a value ending in 10:00:00 gives 10:00. start_time needs at least eight
            // characters or substring throws.
            everyRushGoodsBean.setRushRoundTag(everyRushGoodsBean.getStart_time().substring(everyRushGoodsBean.getStart_time().length() - 8, everyRushGoodsBean.getStart_time().length() - 3));
            long startTimeLong = TimeUtil.dateToTimestamp(everyRushGoodsBean.getStart_time());
            LogUtil.debug("EveryRushListIngFragment1120_formatToShortData---Start_time->" + everyRushGoodsBean.getStart_time());
            LogUtil.debug("EveryRushListIngFragment1120_formatToShortData---qiang_sort->" + everyRushGoodsBean.getQiang_sort());
            // parseSortOffset turns qiang_sort into an offset that is added to the start time
            // below.
            long sortNumber = TimeUtil.parseSortOffset(everyRushGoodsBean.getQiang_sort());
            everyRushGoodsBean.setCountTag(10000002);
            //正在抢倒计时
            long countTime = startTimeLong + sortNumber - everyRushGoodsBean.getServer_time();
            LogUtil.debug("EveryRushListIngFragment1120_formatToShortData--countTime-->" + countTime);
            everyRushGoodsBean.setCountTime(countTime);
            shortData.add(everyRushGoodsBean);
        }
        shortGoodsList = shortData;
        // An empty response leaves the adapter's previous data in place and switches the parent
        // pager to its second page.
        if (shortGoodsList.size() > 0) {
            goodsAdapter.setData(shortGoodsList);
        } else {
            EveryRushFragment.selectPage(1);
        }
        // An earlier answer's countdowns give way to this one's
        for (CountDownHelper countDownHelper : countDownTimers) {
            countDownHelper.cancel();
        }
        countDownTimers = new ArrayList<>();
        for (int position = 0; position < shortGoodsList.size(); position++) {
            countDownTimers.add(createCountDown(shortGoodsList.get(position), position));
        }
        // Set again on every response; the tapped item is read from the adapter at tap time, so
        // its id matches the row that was tapped.
        goodsAdapter.setOnItemClickListener(new RecHalfFareIngListAdapter1120.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                openGoodsDetail(goodsAdapter.getItem(pos).getId());
            }
        });
    }

    /**
     * true asks the fragment's root view for a new layout pass and is skipped while there is no
     * view; false only redraws. Every caller in this class passes true.
     */
    private void refreshList(boolean isRequest) {
        if (isRequest) {
            /**
             * 请求布局
             */
            if (getView() != null) {
                LogUtil.debug("EveryRushListIngFragment1120_getRequest--isLayoutRequested-->" + getView().isLayoutRequested());
                getView().requestLayout();
            }
        } else {
            /**
             * 仅重绘视图
             */
            getView().invalidate();
        }
    }

    /**
     * Stores the type under "typeString", which bindViews reads back.
     */
    public static EveryRushListIngFragment1120 newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("typeString", type);
        EveryRushListIngFragment1120 fragment = new EveryRushListIngFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
        }
    }

    /**
     * Asks the server for the goods page URL by id and opens it through WebPageLauncher when the
     * status is 0. Failures are only printed, so a tap can end with nothing visible.
     */
    private void openGoodsDetail(String id) {
        Map<String, Object> rootMap = new HashMap<>();
        rootMap.put("r", ApiRequestUtil.encodeParam("ddq/miu"));
        rootMap.put("id", ApiRequestUtil.encodeParam(id + ""));
        ApiServiceFactory.create("http://mapi.shop.example/")
                .requestEveryRushIntent(ApiRequestUtil.buildRequest(rootMap, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRushIntentData>() {
                    public void handleResponse(ResponseEveryRushIntentData response) {
                        if (response != null && response.getStatus() == 0) {
                            String jumpUrl = response.getData().getUrl();
                            WebPageLauncher.open(getActivity(), jumpUrl, 30000);
                        }
                    }

                    @Override
                    public void call(ResponseEveryRushIntentData response) {
                        handleResponse(response);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    public void handleError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }
                });
    }

    @Override
    public void onLoadData() {
        refreshList(true);
        // Replaces the list and adapter with empty ones before the request. The old items
        // disappear until the response arrives, and showGoods then feeds this new adapter.
        shortGoodsList = new ArrayList<>();
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), shortGoodsList);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        this.rootView = getView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootView = getView();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.rootView = inflater
                .inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        String mType = getArguments().getString("typeString");
        if (!TextUtils.isEmpty(mType)) {
        }
    }

    @Override
    protected void setupTabsAndListeners() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);

        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10006, 5));
        // The adapter must exist before requestGoods, because showGoods calls goodsAdapter.setData
        // when the response arrives.
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), shortGoodsList);
        recyclerGoodsList.setAdapter(goodsAdapter);
        recyclerGoodsList.addOnScrollListener(new EveryRushScrollListener());
        // Marked initiated before onVisibleLazy, which checks this flag.
        isViewInitiated = true;
        onVisibleLazy();
        requestGoods();
    }

    /**
     * Allows pull-to-refresh on the parent only while the list is at its first item and the
     * parent's cut line sits low enough on screen, measured in dp.
     */
    class EveryRushScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            refreshList(true);
            int top;
            if (EveryRushFragment.cutLineView != null) {
                int[] location = new int[2];
                EveryRushFragment.cutLineView.getLocationOnScreen(location);
                top = SizeUtil.px2dp(activity.getApplicationContext(), location[1]);
            } else {
                // Without a cut line, the fallback of -100 falls into the disable branch below.
                top = -100;
            }
            int first = layoutManager.findFirstVisibleItemPosition();
            LogUtil.debug("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            LogUtil.debug("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            // The two thresholds leave a gap. With first at 0 and top between 201 and 209, for
            // example 205, neither branch runs and refresh keeps its previous state. Both branches
            // also stop any running spinner.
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
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            onPageSelected(lastItemPosition);
            refreshList(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling the timers stops any tick from calling the adapter after the view is gone;
        // the list itself is not cleared.
        for (CountDownHelper countDownHelper : countDownTimers) {
            countDownHelper.cancel();
        }
    }


}
