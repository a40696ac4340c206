package com.qualelia.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ag;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.l;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.base.BaseFragment;
import com.qualelia.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.qualelia.shoppingguide.page.brand.presenter.BrandPickPresenter;
import com.qualelia.shoppingguide.page.brand.presenter.BrandPickPresenterImpl;
import com.qualelia.shoppingguide.util.stat.click.source.ClickStatUtil;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.e_2;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.m;

/**
 * Page of one brand sale category. Loads through BrandPickPresenterImpl and exposes its views and
 * arguments through BrandPickView.
 */
public class BrandPickListFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.a_2, BrandPickView {

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    private static final String PAGE_ID = "page_id";
    private static final String PAGE_NAME = "page_name";
    private static final String PAGE_STR_PARAM1 = "PAGE_STR_PARAM1";
    private static final String PAGE_STR_PARAM2 = "PAGE_STR_PARAM2";
    private static final String PAGE_STR_POSITION = "page_index";
    private static final String PAGE_FROM_STAT = "page_from_stat";
    private static final String PAGE_URL = "page_url";

    private int pageId;
    private String pageName;
    private String param1;
    private String param2;
    private String fromStat;
    private String pageUrl;
    private int pageIndex;
    private int retryCount = 0;

    private BrandPickPresenter presenter;

    private e_2 skeletonScreen;

    /**
     * Create instances only here, so that initPage and reloadArguments find every key they read.
     */
    public static BrandPickListFragment newInstance(
            int pageId, String pageName, String param1, String param2, int index, String pageUrl, String fromStat) {
        Bundle args = new Bundle();
        args.putInt(PAGE_ID, pageId);
        args.putString(PAGE_NAME, pageName);
        // Values stored with putSerializable are read back with getString, so they must stay
        // Strings.
        args.putSerializable(PAGE_STR_PARAM1, param1);
        args.putSerializable(PAGE_STR_PARAM2, param2);
        args.putInt(PAGE_STR_POSITION, index);
        args.putSerializable(PAGE_FROM_STAT, fromStat);
        args.putString(PAGE_URL, pageUrl);
        BrandPickListFragment fragment = new BrandPickListFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initPage() {
        setRetryListener();
        // A missing page id reads as -1 and a missing index as 1.
        pageId = r().getInt(PAGE_ID, -1);
        pageName = r().getString(PAGE_NAME);
        param1 = r().getString(PAGE_STR_PARAM1);
        param2 = r().getString(PAGE_STR_PARAM2);
        pageIndex = r().getInt(PAGE_STR_POSITION, 1);
        // The stat label is a fixed text plus pageIndex + 1, so index 0 gives suffix 1 and index 2
        // gives suffix 3.
        fromStat = ClickStatUtil.buildFromStat(false, r().getString(PAGE_FROM_STAT),
                "\u54c1\u724c\u7279\u5356\u680f\u76ee\u9875/\u54c1\u724c\u7279\u5356\u5206\u7c7b" + (pageIndex + 1));
        pageUrl = r().getString(PAGE_URL);

        l.a(x()).a(pageUrl)
                .j(R.drawable.icon_brand_item_bac1).a(img_brand_bac);
        // viewReady must be true before this call, or loadDataIfReady skips the first load.
        viewReady = true;
        loadDataIfReady();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void reloadArguments() {
        super.reloadArguments();
        // Arguments are re-read only while hidden and after pageName was lost. fromStat and
        // pageUrl are not re-read here.
        if (hiddenState && pageName == null) {
            pageId = r().getInt(PAGE_ID, -1);
            pageName = r().getString(PAGE_NAME);
            param1 = r().getString(PAGE_STR_PARAM1);
            param2 = r().getString(PAGE_STR_PARAM2);
            pageIndex = r().getInt(PAGE_STR_POSITION, 1);
        }
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        if (hiddenState) {

        }
    }

    @Override
    protected void loadDataIfReady() {
        if (visibleToUser && viewReady) {
            try {
                // Once the list has an adapter this is skipped, so later visibility changes do not
                // init and load again. Both flags must also be true.
                if (recyclerList.getAdapter() == null && activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void createPresenter() {
        presenter = new BrandPickPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * 注册 EventBus
     */
    @ag
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers on every view creation so the CountdownTimerFinishEvent handler below can
        // receive events.
        org.greenrobot.eventbus.c_2.a().a(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 注销 EventBus
     */
    @Override
    public void ba_() {
        // Unregistering before presenter.release() keeps later events from reaching a released
        // presenter.
        if (org.greenrobot.eventbus.c_2.a().b(this))
            org.greenrobot.eventbus.c_2.a().c(this);
        presenter.release();
        super.ba_();
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getParam1() {
        return param1;
    }

    @Override
    public String getParam2() {
        return param2;
    }

    @Override
    public String getFromStat() {
        return fromStat;
    }

    @Override
    public ImageView getBackgroundView() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecyclerView() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Runs on the main thread. It uses the same load code as the first load, so an ended countdown
     * reloads the page.
     */
    @m(a = ThreadMode.MAIN)
    public void Event(CountdownTimerFinishEvent event) {
        presenter.loadData(70004);
    }

    @Override
    public void showSkeleton(String message) {
        // Clears any earlier skeleton first, so only the newest one is kept in skeletonScreen.
        hideSkeleton();
        skeletonScreen = com.ethanhua.skeleton.d_2.a(loadStatusView)
                .a(R.layout.view_layout_skeleton_brand_1)
                .a(true)
                .c(1000)
                .b(R.color.skeleton_shimmer_color)
                .d(30)
                .a();
    }

    @Override
    public void hideSkeleton() {
        // Views become null after the binder's unbind, so every view access here is guarded.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.b();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // hideSkeleton switches to content, so the error state must be set after it or it would be
        // overwritten.
        hideSkeleton();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideSkeleton();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        // Runs first in initPage. If the view is missing, no retry listener is set.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重试
                    presenter.loadData(70002);
                }
            });
        }
    }
}
