/*
 * Declares the contract through which the home pick presenter reaches its screen. It covers the
 * tab bar, the recycler and its staggered layout manager, the swipe container, the "find" and
 * "picked" title views with their indicators, the floating buttons and counters, and the shared
 * background and snap-line views. HomePickNewFragment implements it, returning some views it binds
 * itself and others owned by IndexHomeNewFragment.
 */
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

public interface HomePickView  extends PageListView {

    LinearLayout getTabBar();
    View getLineSnapTop();
    View getStrategyBaseView();
    View getBacNor();
    View getPickFixationBase2();
    View getPickBackgroundView();
    View getRecyclerContainer();
    View getBacBanner();
    View getLineSnapBottom();
    RecyclerView getRecyclerView();
    SwipeToLoadLayout getSwipeLayout();
    /**
     * Reports whether the strategy view is currently VISIBLE, so that callers need not inspect it
     * themselves.
     */
    boolean isStrategyVisible();
    LinearLayout getDragFloatAdBase();
    RelativeLayout getFloatBtnBase();
    LinearLayout getFloatBtnNumBase();
    TextView getCurrentNumText();
    TextView getTotalNumText();
    LinearLayout getFloatBtnToTopBase();
    RelativeLayout getFindTitleLayout();
    TextView getFindTitleText();
    View getFindTitleIndicator();
    RelativeLayout getPickedTitleLayout();
    TextView getPickedTitleText();
    View getPickedTitleIndicator();
    /**
     * A staggered grid manager. Its last-visible lookup returns one position per span.
     */
    StaggeredGridLayoutManager getLayoutManager();
    Activity getHostActivity();

}
