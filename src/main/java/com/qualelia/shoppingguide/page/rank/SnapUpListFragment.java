/*
 * Shows one category page of the snap-up rank as a list. The presenter loads data for pageId, and
 * showSnapUpList turns it into one top card holding the first three goods, followed by one row per
 * remaining good. Tapping a good opens the goods detail screen with a statistics route. Loading
 * happens lazily: it runs only when the page is visible, its views are prepared and the list is
 * still empty, and retry from the status view or the adapter repeats the same request. The host
 * activity is held between attach and detach and supplies the context and statistics fields.
 */
package com.qualelia.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.model.IntentGoodsDetailBean;
import com.qualelia.shoppingguide.model.SnapUpListMultiItemPhp;
import com.qualelia.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.qualelia.shoppingguide.page.rank.contract.SnapUpListContract;
import com.qualelia.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.qualelia.shoppingguide.util.SnapUpStatReporter;
import com.qualelia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.qualelia.shoppingguide.util.stat.event.route.ClickStatUtil;
import com.qualelia.shoppingguide.util.stat.event.route.EventParams;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class SnapUpListFragment extends
        BaseMvpLazyFragment implements SnapUpListContract.SnapUpListView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    /**
     * Set by either onAttach overload and cleared in onDetach; the host must be a SnapUpActivity
     * or the cast throws.
     */
    private SnapUpActivity activity;
    private int pageId;
    private String pageName;
    /**
     * categoryName appends pageIndex + 1, so index 0 yields suffix 1.
     */
    private int pageIndex;
    /**
     * Adapter items built by showSnapUpList; lazyLoad treats an empty list as not loaded yet.
     */
    private List<SnapUpListMultiItemPhp> dataList = new ArrayList<>();
    /**
     * Item count after the last load, compared against the threshold in reportLoadStat.
     */
    private int loadedCount = 0;
    private SnapUpListMultiAdapter adapter;
    private SkeletonScreen skeletonScreen;

    private String pageFromStat;
    private String categoryName;
    /**
     * Route combining pageFromStat and categoryName, attached to each goods detail intent.
     */
    private String statKey;

    @Override
    protected MvpPresenter buildPresenter() {
        return createPresenter();
    }

    /**
     * Packs the values into the arguments read back in initView; the stat source is put as a
     * Serializable but is a String, so getString reads it back.
     */
    public static SnapUpListFragment newInstance(int id, String name, int index, String pageFromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", id);
        args.putString("page_name", name);
        args.putInt("page_index", index);
        args.putSerializable("page_from_stat", pageFromStat);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so retry and load callbacks running after detach skip the request instead of
        // using the old activity.
        activity = null;
    }

    protected SnapUpListPresenterImpl createPresenter() {
        return new SnapUpListPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;
    }

    @Override
    protected void initView(View view) {
        // When the arguments are absent, pageId defaults to -1 and pageIndex to 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);

        // 转换统计来源
        pageFromStat = ClickStatUtil.buildRoute(false, getArguments().getString("page_from_stat", ""),
                "\u75af\u62a2\u699c\u680f\u76ee\u9875");

        // 拼接统计名称
        categoryName = "\u75af\u62a2\u699c\u5206\u7c7b" + (pageIndex + 1);

        // 拼接组合统计字段
        statKey = ClickStatUtil.buildRoute(false, pageFromStat, categoryName);

        // Pull-to-refresh is off, so new data comes only from lazyLoad or the retry listeners.
        swipeToLoadLayout.setRefreshEnabled(false);

        // 加载重试
        loadStatusView.setRetryClickListener(v -> {
            if (null != activity) {
                ((SnapUpListPresenterImpl) getPresenter()).loadSnapUpList(activity.getApplicationContext(), "" + pageId);
            }
        });

        // The scroll listener below casts the layout manager to LinearLayoutManager, so this type
        // must stay.
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter starts with the current field list; showSnapUpList later swaps in a new list
        // through setNewData.
        adapter = new SnapUpListMultiAdapter(dataList, pageId);
        // 条目子控件点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_snap_up_item_base:
                        // 列表排名从4开始
                        openGoodsDetail(position + 3, SnapUpListFragment.this.adapter.getData().get(position).getRankListSnap());
                        break;
                    // The three top slots read goods 0, 1 and 2 of the top card's list, which
                    // holds at most the first three goods.
                    case R.id.relative_rank_1_base:
                        openGoodsDetail(1, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(0));
                        break;
                    case R.id.relative_rank_2_base:
                        openGoodsDetail(2, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(1));
                        break;
                    case R.id.relative_rank_3_base:
                        openGoodsDetail(3, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(2));
                        break;
                }
            }
        });
        // RecyclerView 错误重试
        adapter.setOnRetryListener(() -> {
            if (null != activity) {
                ((SnapUpListPresenterImpl) getPresenter()).loadSnapUpList(activity.getApplicationContext(), "" + pageId);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, recyclerGoodsList);
        recyclerGoodsList.setAdapter(adapter);

        // 滚动监听
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Runs on every scroll callback with threshold 10, but nothing is sent until more
                // than ten items are loaded.
                reportLoadStat(lastPosition, 10);
            }
        });

        // isPrepared must be set before lazyLoad, or the first load would be skipped.
        isPrepared = true;
        lazyLoad();
    }

    // 已加载条目数超过阈值时上报滚动统计
    private void reportLoadStat(int position, int standard) {
        // Exceptions from the reporters, or from a null activity after detach, are caught so a
        // scroll callback never throws.
        try {
            // Example: 13 goods give 1 top card plus 10 rows, so loadedCount is 11 and reports
            // start; 12 goods give 10 items and nothing is sent.
            if (loadedCount > standard) {
                SnapUpStatReporter.reportListScroll(position, "" + loadedCount, standard, activity.getStatPageId(),
                        activity.getStatPageName(), activity.getStatPageRoute(), activity.getStatTag(), recyclerGoodsList);
                SnapUpStatReporter.reportPageScroll(0, activity.getStatPageType(), activity.getStatTag());
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared) {
            // Only an empty list triggers a request, so returning to a loaded page does not fetch
            // again, while an empty response keeps the list empty and a later call retries.
            if ((dataList == null || dataList.size() == 0)) {
                if (null != activity) {
                    ((SnapUpListPresenterImpl) getPresenter()).loadSnapUpList(activity.getApplicationContext(), "" + pageId);
                }
            }
        }
    }

    /**
     * Builds the detail intent from the good's id, image and title and tags it with statKey as its
     * event route before navigating.
     */
    private void openGoodsDetail(int rankId, NormGoodsBean goodsBean) {
        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
        intentGoodsDetailBean.setId(goodsBean.getId());
        intentGoodsDetailBean.setImage(goodsBean.getImage());
        intentGoodsDetailBean.setGoodsName(goodsBean.getTitle());

        EventParams eventParams = new EventParams();
        eventParams.setSource("");
        eventParams.setRoute(statKey);
        intentGoodsDetailBean.setEventRoute(statKey);

        GoodsDetailNavigator.toGoodsDetail(getActivity(), intentGoodsDetailBean);
    }

    @Override
    public void showSnapUpList(SnapUpListItemEntityPhp data) {
        // A fresh list and count on each call, so a repeated load replaces the items rather than
        // appending to them.
        dataList = new ArrayList<>();
        loadedCount = 0;
        if (null != data) {

            // topEntity copies banner, deadline and server time from the response and carries the
            // goods shown in the top card.
            SnapUpListItemEntityPhp topEntity = new SnapUpListItemEntityPhp();
            topEntity.setBanner(data.getBanner());
            topEntity.setDeadline(data.getDeadline());
            topEntity.setServer_time(data.getServer_time());
            List<NormGoodsBean> goodsBeans = data.getData();
            if (null != goodsBeans && goodsBeans.size() > 0) {
                int goodsSize = goodsBeans.size();
                List<NormGoodsBean> list = new ArrayList<>();
                // Example: 8 goods give a top card with goods 0–2 and five rows for goods 3–7, 6
                // items in all; with 3 or fewer goods the else branch puts them all in the top
                // card and adds no rows.
                if (goodsSize > 3) {
                    SnapUpListMultiItemPhp topItem = new SnapUpListMultiItemPhp(1);
                    for (int i = 0; i < 3; i++) {
                        list.add(goodsBeans.get(i));
                    }
                    topEntity.setData(list);
                    topItem.setRankTopSnap(topEntity);
                    dataList.add(topItem);

                    for (int i = 3; i < goodsSize; i++) {
                        SnapUpListMultiItemPhp multiItem = new SnapUpListMultiItemPhp(2);
                        multiItem.setRankListSnap(goodsBeans.get(i));
                        dataList.add(multiItem);
                    }
                    adapter.setNewData(dataList);
                    // Each response is shown as the whole list, so the footer is set to no more
                    // goods straight away.
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = dataList.size();

                } else {

                    SnapUpListMultiItemPhp topItem = new SnapUpListMultiItemPhp(1);
                    for (NormGoodsBean goodsBean : goodsBeans) {
                        list.add(goodsBean);
                    }
                    topEntity.setData(list);
                    topItem.setRankTopSnap(topEntity);
                    dataList.add(topItem);

                    adapter.setNewData(dataList);
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = dataList.size();
                }

            } else {
                // A response with no goods shows the empty state without touching the adapter, as
                // does a null response below.
                loadStatusView.showEmpty();
            }

        } else {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showLoading(String msg) {
        // Hiding first drops any skeleton still shown from an earlier load before a new one is
        // bound.
        hideLoading();
        // The skeleton covers loadStatusView until hideLoading calls hide on it.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_snap_up)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        // Null checks cover calls made after the view binder has cleared the fields.
        if (null != loadStatusView) {
            loadStatusView.showContent();
        }
        if (null != skeletonScreen) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        hideLoading();
        // hideLoading has switched to content and removed the skeleton, so the error state with
        // its retry listener is what remains visible.
        loadStatusView.showError();
    }

}
