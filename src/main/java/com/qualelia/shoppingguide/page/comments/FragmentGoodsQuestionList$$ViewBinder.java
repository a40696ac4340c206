/*
 * Puts the three views that FragmentGoodsQuestionList uses onto its fields and clears them again.
 * bind looks up each id in the source, casts the view to the field's type and assigns it. The
 * quoted text names the field if the view is missing or has the wrong type.
 */
package com.qualelia.shoppingguide.page.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList$$ViewBinder<T extends FragmentGoodsQuestionList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'");
    target.load_status_view = finder.castView(view, R.id.load_status_view, "field 'load_status_view'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so any view added to bind needs a matching line
    // here.
    target.load_status_view = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
