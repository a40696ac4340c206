/*
 * Extends PageListView with getters for a host activity, a container layout, a swipe-to-load
 * layout and a recycler view, so code holding only this interface can reach those views.
 */
package com.qualelia.shoppingguide.page.brand;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.qualelia.shoppingguide.base.BaseActivity;
import com.qualelia.shoppingguide.page.list.contract.PageListView;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;

public interface BrandListHost extends PageListView {

    BaseActivity getActivity();

    LinearLayout getContainer();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();
}
