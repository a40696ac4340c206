/*
 * Lists what a web column needs from its page beyond PageListView: the host activity, the swipe
 * layout, the web view and the address to load.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.qualelia.shoppingguide.page.index.home.view.ExtendedWebView;
import com.qualelia.shoppingguide.page.list.contract.PageListView;

// 首页网页栏目
public interface HomeWebColumnView extends PageListView {

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    ExtendedWebView getWebView();

    String getUrl();
}
