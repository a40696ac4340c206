/*
 * Connects the fragment's four view fields to views in its layout, and releases them again. bind
 * looks up each id through ButterKnife's findRequiredView, which fails if the view is missing, and
 * then casts the view to the field's type. unbind sets the same fields back to null.
 */
package com.qualelia.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Bind
        target.loadStatusView = finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'")
                , R.id.load_status_view, "field 'loadStatusView'");
        target.recyclerNineNewNavigation = finder.castView((View) finder.findRequiredView(source, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'")
                , R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        // The view with id tab goes into a plain FrameLayout field; the fragment later inflates
        // its tab indicator layout into this container.
        target.indicatorBase = finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'")
                , R.id.tab, "field 'indicatorBase'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'")
                , R.id.viewpager, "field 'viewpager'");
    }

    /**
     * Nulling these fields is what makes the fragment's loadStatusView null checks skip their work
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        // UnBind
        target.loadStatusView = null;
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
    }
}
