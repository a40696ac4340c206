/*
 * Declares the view contract for a paged goods list: on top of PageListView it exposes the
 * recycler, a grid layout manager, the swipe-to-load container, an order-by widget, the floating
 * button and counter views, page identity strings and the host activity. A presenter can drive the
 * list through it without knowing the concrete screen.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.qualelia.shoppingguide.page.list.contract.PageListView;
import com.qualelia.shoppingguide.widget.GoodsListOrderByView;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * @desc 商品列表界面
 */
public interface HomeGoodsListView extends PageListView {

    BetterRecyclerView getRecyclerView();
    String getPageName();
    String getPageId();
    String getPageFromStat();
    View getLineSnapTop();
    View getLineSnapBottom();
    GoodsListOrderByView getOrderByView();
    SwipeToLoadLayout getSwipeLayout();
    /**
     * Returns a GridLayoutManager, unlike HomePickView, which returns a staggered grid manager.
     */
    GridLayoutManager getGridLayoutManager();
    LinearLayout getDragFloatAdBase();
    RelativeLayout getFloatBtnBase();
    LinearLayout getFloatBtnNumBase();
    TextView getCurrentNumText();
    TextView getTotalNumText();
    LinearLayout getFloatBtnToTopBase();
    Activity getHostActivity();

}
