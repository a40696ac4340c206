/*
 * A paged list screen with a top navigation list, a tab indicator and a ViewPager, whose loading
 * is handed to IndexNineNewPresenter. The presenter reaches the widgets through the
 * IndexNineNewView getters. initContentView inflates the layout and finds the swipe, coordinator
 * and app bar views. initData sets up the tab indicator, stores the floating-button views in
 * static fields, ties pull-to-refresh to the app bar offset, marks the fragment prepared and calls
 * lazyLoad. The first load happens only once the fragment is both visible and prepared and the
 * pager has no adapter. onDestroyView clears the static references.
 */
package com.qualelia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.qualelia.shoppingguide.util.display.DisplayUtil;
import com.qualelia.shoppingguide.util.stat.page.PageStatTracker;
import com.qualelia.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineNewView {
    // Bind
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;// 九块九-新-顶部-一级导航-列表
    @Bind(R.id.tab)
    FrameLayout indicatorBase;// 九块九-新-顶部-二级导航-列表
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;// 九块九-新-商品列表
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;// 加载状态View

    // 静态成员
    private static LinearLayout floatBtnNumLayout,// 楼层按钮-布局-Layout
            floatBtnToTopLayout;// 楼层按钮-回到顶部-布局-Layout
    private static RelativeLayout floatBtnContainer;// 楼层按钮-容器-Layout
    private static TextView floatBtnNumCurrent,// 楼层按钮-当前楼层-TextView
            floatBtnNumTotal;// 楼层按钮-楼层总数-TextView

    // 界面成员
    private IndexNineNewPresenter presenter;// 九块九-新-Presenter
    /**
     * Only onNewIntent sets this, from the intent's data bean, before passing it to
     * presenter.loadByUrl.
     */
    private String url = "";// 九块九-新-来源-Url
    private boolean loadPending = false;// 九块九-新-加载挂起
    private CustomTabLayout tabLayout;// Tab指示器
    private CoordinatorLayout coordinatorLayout;// Coordinator-Layout
    /**
     * Assigned in initContentView and nulled in onDestroyView. The app bar offset listener and
     * getSwipeToLoadLayout both read it.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;// 下拉刷新于上拉加载-Layout
    private AppBarLayout appBarLayout;// 顶部栏-AppBarLayout
    private LinearLayout topBaseLayout;
    /**
     * Holds the last offset the app bar reported: 0 while fully expanded, negative as it
     * collapses.
     */
    public static int verticalOffset = 0;// 顶部栏-偏移量

    /**
     * The tag is kept in the arguments bundle under the key "tag", so it survives fragment
     * re-creation.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnContainer() {
        return floatBtnContainer;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Acts only when both the INTENT_FROM_TYPE extra and the intentBean extra are present. The
     * presenter must already exist from initPresenter.
     */
    @Override
    public void onNewIntent(Intent intent) {
        String pushType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (pushType != null && intentDataBean != null) {
            url = intentDataBean.getUrl();
            loadPending = true;
            if (loadPending) {
                presenter.loadByUrl(url);
                loadPending = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields, including loadStatusView, so the status callbacks
        // below do nothing once the view is gone.
        ButterKnife.unbind(this);
        // The static views let go of this view, and with it of the activity; no answer comes for it.
        presenter.detachView();
        floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnContainer = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
        swipeToLoadLayout = null;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code.
     */
    public boolean isNotBackKey(int keyCode, KeyEvent event) {// 判断是否按下返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        // 顶部留出状态栏空间
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        int heightBar = DisplayUtil.getStatusBarHeight();
        topBaseLayout.setPadding(0, heightBar, 0, 0);
        // Stored in the static field, which the app bar listener registered in initData uses to
        // switch refreshing on and off.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initData() {
        // The retry listener is attached only if loadStatusView is already bound, because
        // initRetryListener checks it for null.
        initRetryListener();
        // The indicator layout is inflated without attaching and then added by hand, so the
        // CustomTabLayout found next is the child of indicatorBase.
        indicatorBase.addView(
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));// 二级导航-列表indicator进行填充
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f, 14f);// 字号大小
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refreshing starts off. The offset listener below turns it on once the app bar reports an
        // offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);
        // 绑定View
        floatBtnContainer = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        // Init
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {// 下拉刷新的开关控制
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int vOffset) {
                verticalOffset = vOffset;
                // Example: an offset of 0 (bar fully shown) enables pull-to-refresh, while -120
                // (bar scrolled 120 px up) disables it. A downward pull therefore refreshes only
                // when the top bar is fully expanded.
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared must be set before lazyLoad, which also requires isFragmentVisible; a
        // fragment that is not yet visible loads nothing here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view each time the fragment becomes visible.
        PageStatTracker.trackPageView(activity.getApplicationContext(), "");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void lazyLoad() {// 检测加载
        // The first load runs only when the fragment is both visible and prepared. A pager without
        // an adapter means nothing has been loaded yet, so later calls do not load again.
        if (isFragmentVisible && isPrepared) {
            try {
                if (viewpager.getAdapter() == null)
                    presenter.loadData(70002);
            } catch (Exception ex) {
            }
        }
    }

    // 实现接口-九块九-新-View-IndexNineNewView接口
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // The child fragment manager makes the pager's pages nested fragments of this one.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout on a pull, which the app bar listener allows only while the
        // bar is fully expanded.
        presenter.refresh();
    }

    // 错误Hint
    @Override
    public void showErrorHint(String hintText) {
        if (loadStatusView != null) {
            loadStatusView.showHint();
        }
    }

    // 加载完成
    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    // Error
    @Override
    public void onError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    // Loading
    @Override
    public void showLoading() {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    // Retry Click
    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            // Retrying repeats the initial load with the same code that lazyLoad passes. The null
            // check covers a click before initPresenter has run.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
