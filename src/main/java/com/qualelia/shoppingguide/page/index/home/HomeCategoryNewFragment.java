/*
 * Shows one home-page category tab as a two-column goods grid with pull-to-refresh, a sort bar and
 * a load-status view, while a HomeCategoryPresenter does the list work through the
 * HomeGoodsListView callbacks implemented here. initView reads the arguments that newInstance
 * stored, configures the grid and then marks the fragment prepared. lazyLoad starts the list only
 * when the fragment is both prepared and visible, and later visits just pass the scroll position
 * to the presenter. Floating buttons and snap lines are not owned here but fetched from
 * IndexHomeNewFragment's static getters. Loading, error and empty states go through a skeleton
 * placeholder and LoadStatusView, and login changes arrive over EventBus between onCreateView and
 * onDestroyView.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.base.BaseFragment;
import com.qualelia.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.qualelia.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.qualelia.shoppingguide.util.recycler.SpaceItemDecoration;
import com.qualelia.shoppingguide.util.stat.page.PageStatTracker;
import com.qualelia.shoppingguide.util.stat.event.route.ClickStatUtil;
import com.qualelia.shoppingguide.widget.GoodsListOrderByView;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryNewFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener,
        HomeGoodsListView {

    /**
     * Fragment 注意控件的回收
     */

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    private HomeCategoryPresenter presenter;
    /**
     * Shimmer placeholder created by showLoading and kept so that showContentView can hide it
     * before another state is shown.
     */
    private com.ethanhua.skeleton.SkeletonScreen skeletonScreen;
    private GridLayoutManager layoutManager;
    /**
     * pageId and pageName start empty, and initView replaces them only with non-empty argument
     * values.
     */
    private String pageId = "";
    private String pageName = "";
    /**
     * Stat labels append pageIndex + 1, so index 0 yields the suffix 1 and index 2 yields 3.
     */
    private int pageIndex = 1;
    private String pageFromStat = "";
    /**
     * Route built from pageFromStat; getPageFromStat returns this value rather than the raw
     * pageFromStat.
     */
    private String pageStatName = "";

    /**
     * Every argument except pageIndex is stored as a string: appending "" turns pageId 5 into "5"
     * and a null pageName into the text "null", which is why initView reads both back with
     * getString.
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex, String pageFromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName + "");
        args.putString("page_id", pageId + "");
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding after super fills the @Bind fields from the returned root, and registering with
        // EventBus lets Event receive LoginPoster posts; onDestroyView undoes both.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is kept in rootView rather than added to
        // container.
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // An argument that is missing or empty leaves the default in place, so pageId and pageName
        // are not null after these two checks.
        String pageIdStr = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageIdStr)) {
            pageId = pageIdStr;
        }
        String pageNameStr = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageNameStr)) {
            pageName = pageNameStr;
        }
        // pageIndex falls back to 1 when absent, and the route is then built from pageFromStat and
        // the tab number pageIndex + 1.
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        pageStatName = ClickStatUtil.buildRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        setRetryListener();
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row; layoutManager is kept because lazyLoad reads its last visible
        // position and the presenter receives it through getGridLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10024, 0);
        recyclerGoodsList.addItemDecoration(decoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared is set only after the recycler and refresh listener are configured, so this
        // lazyLoad call loads nothing unless isUserVisible is already true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required: isPrepared guarantees bound, configured views, and
        // isUserVisible delays loading until the tab is shown.
        if (isUserVisible && isPrepared) {
            presenter.updatePosition(1);
            // A null adapter means the list has not been built, so the presenter creates it,
            // attaches listeners and loads with code 70002. On a return visit it only receives the
            // last visible item position, for example 7 when the eighth grid cell is the last one
            // visible.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initListeners();
                presenter.loadData(70002);
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // When pageId is null, the page fields and route are refilled from the arguments before a
        // click event labelled with tab number pageIndex + 1 and a page view under pageName are
        // reported.
        if (pageId == null) {
            pageName = getArguments().getString("page_name");
            pageId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            pageFromStat = getArguments().getString("page_from_stat", "");
            pageStatName = ClickStatUtil.buildRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }
        ClickStatUtil.onEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        PageStatTracker.trackPageView(activity.getApplicationContext(), pageName);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * Runs on the main thread for each LoginPoster posted while registered; the null check skips
     * the call if initPresenter has not yet created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster t) {
        if (presenter != null) {
            presenter.onLoginStateChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The isRegistered check avoids calling unregister for a fragment that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * ═════════════════════════════════════════  View's Operation Start  ═════════════════════════════════════════
     */

    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageFromStat() {
        return pageStatName;
    }

    @Override
    public View getLineSnapTop() {
        // These getters return IndexHomeNewFragment's views.
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getDragFloatAdBase() {
        return IndexHomeNewFragment.getDragFloatAdBase();
    }

    @Override
    public RelativeLayout getFloatBtnBase() {
        return IndexHomeNewFragment.getFloatBtnBase();
    }

    @Override
    public LinearLayout getFloatBtnNumBase() {
        return IndexHomeNewFragment.getFloatBtnNumBase();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexHomeNewFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexHomeNewFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatBtnToTopBase() {
        return IndexHomeNewFragment.getFloatBtnToTopBase();
    }

    /**
     * ═════════════════════════════════════════  View's Operation End  ═════════════════════════════════════════
     */

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001, unlike the 70002 used for the first load and
        // for retry.
        presenter.loadData(70001);
    }

    /**
     * ═════════════════════════════════════════  Status & Error Show Start  ═════════════════════════════════════════
     */

    @Override
    public void showLoading() {
        // Calling showContentView first hides any skeleton from an earlier call before
        // skeletonScreen is overwritten with a new one.
        showContentView();
        // Shimmering placeholder layout over loadStatusView, with a 1000 ms sweep at a 30 degree
        // angle.
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_home_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void showContentView() {
        // The two null checks let this run before binding, after unbind, or before the first
        // showLoading.
        if (loadStatusView != null) {
            loadStatusView.showContent();
    }

    if (skeletonScreen!=null){
        skeletonScreen.hide();
}

}

@Override
public void showErrorView(Throwable msg) {
        // showContentView hides any running skeleton first, and then the error page replaces the
        // content.
        showContentView();
        if(loadStatusView!=null)

        {
        loadStatusView.showError();
    }

}

    @Override
    public void showEmptyView(String msg) {
        // As with the error state, the skeleton is hidden before the empty page is shown.
        showContentView();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        // initView calls this with no null check, so loadStatusView must already be bound. A retry
        // is ignored once activity is null and otherwise repeats the initial load with code 70002.
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    presenter.loadData(70002);
                }
            }
        });
    }

    /**
     * ═════════════════════════════════════════  Status & Error Show End  ═════════════════════════════════════════
     */
}
