package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.qualelia.shoppingguide.page.list.contract.PageListView;

/**
 * HomePickNewFragment passes itself as this view to HomePickPresenterImpl. Some getters return its
 * own views, and others return views from IndexHomeNewFragment's static accessors.
 */
public interface HomePickView  extends PageListView {

    LinearLayout getTabBar();
    View getHomeHeaderView();
    View getHomeTopBar();
    View getHomeShadowView();
    View getHomeFooterView();
    View getPickBackgroundView();
    View getRecyclerContainer();
    View getHomeBannerView();
    View getHomeDividerView();
    RecyclerView getRecyclerView();
    SwipeToLoadLayout getSwipeLayout();
    boolean isTopVisible();
    LinearLayout getHomeTabBar();
    RelativeLayout getHomeTitleBar();
    LinearLayout getHomeFilterBar();
    TextView getHomeTitleText();
    TextView getHomeSubtitleText();
    LinearLayout getHomeSortBar();
    RelativeLayout getFindTitleLayout();
    TextView getFindTitleText();
    View getFindTitleIndicator();
    RelativeLayout getPickedTitleLayout();
    TextView getPickedTitleText();
    View getPickedTitleIndicator();
    /**
     * In HomePickNewFragment this is the 2-span vertical grid created in initView.
     */
    StaggeredGridLayoutManager getLayoutManager();
    Activity getHostActivity();

}
