/*
 * ButterKnife binder for the list fragment. bind looks up the swipe_target view, which must exist,
 * and casts it into recyclerGoodsList; unbind nulls that field once the view is destroyed.
 */
package com.qualelia.shoppingguide.ui.fragment.every;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app552419.R;

public class EveryRushListIngFragment1120$$ViewBinder<T extends EveryRushListIngFragment1120> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerGoodsList = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
    }
}
