/*
 * Binds the brand pick fragment's five view fields from the inflated layout by resource id, and
 * clears them on unbind; it writes the fields directly, so they must stay non-private.
 */
package com.qualelia.shoppingguide.page.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandPickListFragment$$ViewBinder<T extends BrandPickListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each pair finds a required view by id, failing with the quoted field name if it is
        // absent, then casts it to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.img_brand_bac, "field 'img_brand_bac'");
        target.img_brand_bac = (ImageView) finder.castView(view, R.id.img_brand_bac, "field 'img_brand_bac'");
        view = finder.findRequiredView(source, R.id.recycler_brand_bac, "field 'recycler_brand_bac'");
        target.recycler_brand_bac = (RecyclerView) finder.castView(view, R.id.recycler_brand_bac, "field 'recycler_brand_bac'");
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = (LoadStatusView) finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The swipe_target id is the content child of the swipe-to-load layout, and it is stored
        // here as the list recycler.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerList'");
        target.recyclerList = (BetterRecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerList'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field after unbind keeps the fragment from holding on to the old
        // view tree.
        target.img_brand_bac = null;
        target.recycler_brand_bac = null;
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerList = null;
    }
}
