/*
 * Shows the home "pick" tab as a two-column staggered grid with pull-to-refresh and a load-status
 * view, and leaves data loading to a HomePickPresenter created in initPresenter. Page identity
 * comes from the arguments set in newInstance and feeds the click and page-view statistics sent
 * when the tab is shown. Loading is lazy: lazyLoad acts only once the view is prepared and the
 * fragment is visible to the user. It loads on the first show and, on later shows, reports the
 * last visible position. HomePickView is served partly by this fragment's own bound views and
 * partly by views held statically by IndexHomeNewFragment.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.base.BaseFragment;
import com.qualelia.shoppingguide.page.index.aindex.IndexActivity;
import com.qualelia.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.qualelia.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.qualelia.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.qualelia.shoppingguide.util.stat.event.route.ClickStatUtil;
import com.qualelia.shoppingguide.util.stat.page.PageStatTracker;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 上新页面
 */

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {

    /**
     * Created in initView with two spans; lazyLoad's position lookup depends on that span count.
     */
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Assigned in initPresenter. Callers such as onRefresh, onPause and the retry listener use it
     * without a null check.
     */
    private HomePickPresenter presenter;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;

    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;

    /**
     * Both flags are set in lazyLoad and onVisible and cleared in onInvisible. In this class they
     * are only read for debug logging.
     */
    private boolean isShowTop = false;
    private boolean isTimerStarted = false;

    private String pageName;
    private String pageId;
    private int pageIndex;
    /**
     * Defaults to an empty string so that stat calls get a non-null source even before initView
     * reads the arguments.
     */
    private String pageFromStat = "";
    private String pageStatName = "";

    /**
     * Both stay null when the host activity or the parent fragment is not of the expected type.
     * onRefresh then skips notifying them.
     */
    private IndexActivity indexActivity;
    private IndexHomeNewFragment homeFragment;

    /**
     * Packs the page identity into the arguments Bundle under the keys that initView and onVisible
     * read back, so the values survive the fragment being recreated.
     */
    public static HomePickNewFragment newInstance(String page_name, String page_id, int page_index, String pageFromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", page_name);
        args.putString("page_id", page_id);
        args.putInt("page_index", page_index);
        args.putString("page_from_stat", pageFromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        if (indexActivity!=null){
            indexActivity.onHomeRefresh();
        }
        if (homeFragment!=null){
            homeFragment.refreshHome();
            homeFragment.cancelLoading();
        }
        // Clears the static push URL that onNewIntent sets, before the presenter reloads.
        HomePickPresenterImpl.pushUrl = "";
        presenter.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the root view through inflateLayout. Binding must come after it,
        // because the views are looked up inside that root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Subscribes the Event handler below; onDestroyView removes the registration.
        EventBus.getDefault().register(this);

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof IndexActivity){
            indexActivity = (IndexActivity) fragmentActivity;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof IndexHomeNewFragment){
            homeFragment = (IndexHomeNewFragment) fragment;
        }

        return rootView;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenterImpl(this);
    }

    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        // Falls back to 1 when the argument is missing. The stat label adds 1 to the index, so
        // index 0 becomes category label "…1" and the fallback becomes "…2".
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        pageStatName = ClickStatUtil.buildRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        // getHostActivity returns the activity field, which may still be null here. Any exception
        // from the stat call is swallowed so that view setup continues.
        try {
            // 上新【点击】pv
            ClickStatUtil.onEvent(getHostActivity().getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        } catch (Exception e) {
            // 统计异常不处理
        }

        // Pressing retry in the load-status view calls presenter.loadData.
        setRetryListener();

        recyclerNewsArrival.setHasFixedSize(true);
        // The 2 here must match the length of the array passed to findLastVisibleItemPositions in
        // lazyLoad.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity(). getApplicationContext(), 8));

        // lazyLoad needs isPrepared, so it must be set before the call. If the fragment is not yet
        // visible, the load waits for a later lazyLoad.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("HomePickNewFragment----->"+intent);
        LogUtil.debug("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentBean != null) {
            // The URL is kept in the presenter implementation's static field as well as passed
            // directly. onRefresh clears it.
            HomePickPresenterImpl.pushUrl = intentBean.getUrl();
            presenter.handlePushUrl(HomePickPresenterImpl.pushUrl);
        }
    }

    /**
     * Runs on the main thread for each LoginPoster posted on the default EventBus while the view
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPoster) {
        if (presenter != null) {
            presenter.onLoginChanged();
        }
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
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isTimerStarted + "_" + isShowTop);
        // Without an attached activity there is no context for the stat calls, so nothing else is
        // done.
        if (activity == null) {
            return;
        }
        isTimerStarted = true;

        // A null pageId means initView has not read the arguments yet, so they are read here to
        // give the stats a page name and index.
        if (pageId == null) {
            pageName = getArguments().getString("page_name");
            pageId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            pageFromStat = getArguments().getString("page_from_stat", "");
            pageStatName = ClickStatUtil.buildRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }

        // 上新【点击】pv
        ClickStatUtil.onEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        // 上新【浏览】pv
        PageStatTracker.trackPageView(activity.getApplicationContext(), pageName);
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isTimerStarted + "_" + isShowTop);
        super.onInvisible();
        isTimerStarted = false;
        if (isInitialized) {
            if (activity == null) {
                return;
            }
        }

    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared) {
            // Reports position 1 first. When an adapter already exists, the real last visible
            // position below replaces it.
            presenter.updateVisiblePosition(1);
            isShowTop = true;
            isTimerStarted = true;

            // A missing adapter means no data has been loaded yet, so this is the first load.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                // findLastVisibleItemPositions fills one slot per span. With two spans whose last
                // visible items are 9 and 10, into becomes [9, 10] and last is 10. The array must
                // be at least as long as the span count.
                int[] into = new int[2];
                into = layoutManager.findLastVisibleItemPositions(into);
                int last = into[1];

                presenter.updateVisiblePosition(last);
            }
        }
    }



    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    @Override
    public View getLineSnapTop() {
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getStrategyBaseView() {
        return IndexHomeNewFragment.getStrategyBaseView();
    }

    @Override
    public View getBacNor() {
        return IndexHomeNewFragment.getBacNor();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getPickBackgroundView() {
        return vHomePickBac;
    }

    @Override
    public View getRecyclerContainer() {
        return recyclerNewsArrival;
    }

    @Override
    public View getBacBanner() {
        return IndexHomeNewFragment.getBacBanner();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isStrategyVisible(){
        return IndexHomeNewFragment.getStrategyBaseView().getVisibility() == View.VISIBLE;
    }

    @Override
    public LinearLayout getDragFloatAdBase(){
        return IndexHomeNewFragment.getDragFloatAdBase();
    }

    @Override
    public RelativeLayout getFloatBtnBase(){
        return IndexHomeNewFragment.getFloatBtnBase();
    }

    @Override
    public LinearLayout getFloatBtnNumBase(){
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
    public LinearLayout getFloatBtnToTopBase(){
        return IndexHomeNewFragment.getFloatBtnToTopBase();
    }

    @Override
    public RelativeLayout getFindTitleLayout() {
        return relative_home_title_find;
    }

    @Override
    public TextView getFindTitleText() {
        return tv_home_title_find;
    }

    @Override
    public View getFindTitleIndicator() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getPickedTitleLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getPickedTitleText() {
        return tv_home_title_picked;
    }

    @Override
    public View getPickedTitleIndicator() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager(){
        return layoutManager;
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
            loadStatusView.setRetryClickListener(view -> {
                presenter.loadData();
            });
        }
    }

}
