/*
 * Connects HomeCategoryNewFragment's four view fields to views in a layout. bind looks up each id
 * through the finder, casts the view to the field's type and stores it on the target. unbind
 * clears the same fields, so bind must run once the views exist and unbind once they are
 * discarded.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.widget.GoodsListOrderByView;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HomeCategoryNewFragment$$ViewBinder<T extends HomeCategoryNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted field name
        // labels that failure; castView then converts the view to the declared field type, here
        // LoadStatusView.
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'");
        target.orderView = finder.castView(view, R.id.order_view_today_category, "field 'orderView'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the four fields that bind assigned, so the fragment keeps no references
        // to views after its hierarchy is torn down.
        target.loadStatusView = null;
        target.orderView = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
    }
}
