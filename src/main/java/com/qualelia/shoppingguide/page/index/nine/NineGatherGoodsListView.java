/*
 * Declares what a topic goods list needs: the host activity and its intent, a disposable container
 * for requests, the goods list, the swipe frame, the floating count and back-to-top buttons, and
 * the loading, error and retry states.
 */
package com.qualelia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

// 商品专题: what the gather goods list presenter fills
public interface NineGatherGoodsListView {

    Activity getHostActivity();

    /**
     * The presenter adds each request here, so the view decides when requests are dropped.
     */
    CompositeDisposable getCompositeDisposable();

    RecyclerView getGoodsRecyclerView();

    /**
     * The topic id is read from this intent's extras on every load.
     */
    Intent getActivityIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    void showErrorHint(String hintText);

    void hideLoading();

    void onError(Throwable throwable);

    void showLoading();

    void initRetryListener();
}
