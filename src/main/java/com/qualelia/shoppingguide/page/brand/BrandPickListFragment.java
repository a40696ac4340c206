/*
 * Shows one brand pick tab: a background image, a brand strip and a swipe-to-refresh list, with
 * loading, error and empty states over a status view. Arguments set by newInstance are read into
 * fields in initView, and the presenter reads them back through the BrandPickView getters. Loads
 * go through the presenter with a numeric code: the first visible load and a countdown-finish
 * event share one code, while pull-to-refresh and the retry button each use their own. EventBus
 * registration spans onCreateView to onDestroyView, where the presenter is also released.
 */
package com.qualelia.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.base.BaseFragment;
import com.qualelia.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.qualelia.shoppingguide.page.brand.presenter.BrandPickPresenter;
import com.qualelia.shoppingguide.page.brand.presenter.BrandPickPresenterImpl;
import com.qualelia.shoppingguide.util.stat.event.route.ClickStatUtil;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BrandPickListFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, BrandPickView {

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

    /**
     * Bundle keys shared by newInstance, initView and reloadArguments; a key changed in one place
     * must change in all three.
     */
    private static final String PAGE_ID = "page_id";
    private static final String PAGE_NAME = "page_name";
    private static final String PAGE_STR_PARAM1 = "PAGE_STR_PARAM1";
    private static final String PAGE_STR_PARAM2 = "PAGE_STR_PARAM2";
    private static final String PAGE_INDEX = "page_index";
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

    /**
     * Set by showLoading and hidden by showContentView; it stays null until the first loading
     * state.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Create instances only here, so that initView and reloadArguments find every key they read.
     */
    public static BrandPickListFragment newInstance(
            int pageId, String pageName, String param1, String param2, int index, String pageUrl, String fromStat) {
        Bundle args = new Bundle();
        args.putInt(PAGE_ID, pageId);
        args.putString(PAGE_NAME, pageName);
        args.putSerializable(PAGE_STR_PARAM1, param1);
        args.putSerializable(PAGE_STR_PARAM2, param2);
        args.putInt(PAGE_INDEX, index);
        args.putSerializable(PAGE_FROM_STAT, fromStat);
        args.putString(PAGE_URL, pageUrl);
        BrandPickListFragment fragment = new BrandPickListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets rootView instead of returning the view, and attachToRoot is false, so the container
        // does not get the view here.
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        setRetryListener();
        // Missing keys fall back to -1 for the page id and 1 for the index; missing strings come
        // back as null.
        pageId = getArguments().getInt(PAGE_ID, -1);
        pageName = getArguments().getString(PAGE_NAME);
        param1 = getArguments().getString(PAGE_STR_PARAM1);
        param2 = getArguments().getString(PAGE_STR_PARAM2);
        pageIndex = getArguments().getInt(PAGE_INDEX, 1);
        // The route ends in a fixed label plus pageIndex + 1, so index 0 yields a suffix of 1 and
        // index 2 a suffix of 3.
        fromStat = ClickStatUtil.buildRoute(false, getArguments().getString(PAGE_FROM_STAT),
                "\u54c1\u724c\u7279\u5356\u680f\u76ee\u9875/\u54c1\u724c\u7279\u5356\u5206\u7c7b" + (pageIndex + 1));
        pageUrl = getArguments().getString(PAGE_URL);

        // Until the image at pageUrl arrives, the background shows the bundled placeholder.
        Glide.with(getActivity()).load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);
        // isPrepared must be true before this call, or lazyLoad skips the first load.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void reloadArguments() {
        super.reloadArguments();
        // Fields are refilled only when the fragment is hidden and pageName has been lost.
        if (hiddenState && pageName == null) {
            pageId = getArguments().getInt(PAGE_ID, -1);
            pageName = getArguments().getString(PAGE_NAME);
            param1 = getArguments().getString(PAGE_STR_PARAM1);
            param2 = getArguments().getString(PAGE_STR_PARAM2);
            pageIndex = getArguments().getInt(PAGE_INDEX, 1);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hiddenState) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the fragment is both visible to the user and prepared; initView sets
        // isPrepared, so earlier calls do nothing.
        if (isUserVisible && isPrepared) {
            try {
                // The load runs only while the list has no adapter and the activity is set, so
                // once an adapter is attached, later calls do nothing.
                if (recyclerList.getAdapter() == null && activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its BrandPickView and reads page arguments and views
        // through it.
        presenter = new BrandPickPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * 注册 EventBus
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registered before the base view is created, so the countdown event can reach Event for
        // as long as the view lives.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 注销 EventBus
     */
    @Override
    public void onDestroyView() {
        // The isRegistered check keeps unregister from running when no matching register took
        // place.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Requires initPresenter to have run, since presenter is dereferenced without a null
        // check.
        presenter.release();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with its own code, distinct from the first-load and retry codes.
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
     * Delivered on the main thread: when a countdown finishes, the list reloads with the same code
     * as the first load, without the adapter check that lazyLoad applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CountdownTimerFinishEvent event) {
        presenter.loadData(70004);
    }

    @Override
    public void showLoading() {
        // Hides any previous skeleton first, so a new skeleton is not stacked over an old one.
        showContentView();
        // The skeleton covers the status view with a shimmering placeholder layout that sweeps
        // every 1000 ms at a 30 degree angle.
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void showContentView() {
        // Both null checks let this run before binding or after unbind without failing.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showErrorView(Throwable throwable) {
        // showContentView switches to content, so the error state must be set after it or it would be
        // overwritten.
        showContentView();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmptyView(String msg) {
        // Hides any skeleton first, then switches the status view to its empty state.
        showContentView();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        // Runs first in initView. If the view is missing, no retry listener is set.
        if (loadStatusView != null) {
            // Tapping retry reloads through the presenter with the retry code.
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
