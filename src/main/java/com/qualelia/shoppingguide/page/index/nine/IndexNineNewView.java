/*
 * Declares the widgets and hooks a nine-page presenter drives: the host activity and the fragment
 * manager for its pages, the navigation list, the pager and tabs, the swipe frame, and the
 * loading, error and retry states.
 */
package com.qualelia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;

// 九块九: what IndexNineNewPresenter fills
public interface IndexNineNewView {

    Activity getHostActivity();

    FragmentManager getPagerFragmentManager();

    RecyclerView getNavigationRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * Gets the server's message when an answer's code isn't 0; onError gets requests that failed
     * outright.
     */
    void showErrorHint(String hintText);

    void hideLoading();

    void onError(Throwable throwable);

    void showLoading();

    void initRetryListener();
}
