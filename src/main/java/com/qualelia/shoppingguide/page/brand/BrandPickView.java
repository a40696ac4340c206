/*
 * Contract the brand pick presenter uses to read page arguments (id, name, two params, route, url)
 * and to reach the views it fills: the list, background image, brand strip, swipe layout and host
 * activity.
 */
package com.qualelia.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.qualelia.shoppingguide.page.list.contract.PageListView;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;

public interface BrandPickView extends PageListView {

    BetterRecyclerView getRecyclerList();

    int getPageId();

    String getPageName();

    String getParam1();

    String getParam2();

    String getFromStat();

    ImageView getBackgroundView();

    RecyclerView getBrandRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    String getPageUrl();

    Activity getHostActivity();
}
