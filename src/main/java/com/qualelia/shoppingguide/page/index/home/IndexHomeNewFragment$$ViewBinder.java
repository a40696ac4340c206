/*
 * Connects an IndexHomeNewFragment to its layout through ButterKnife. bind looks up each of 28
 * views by resource id in the given source and stores it, cast to the field's declared type, in
 * the matching field of the target. unbind sets those same 28 fields back to null. The fragment
 * triggers bind through ButterKnife.bind in onCreateView and unbind through ButterKnife.unbind in
 * onDestroyView, so the fields hold live views only between those two calls. Every lookup is
 * required, so a layout missing any listed id makes bind fail rather than leave a null field.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.widget.HackyViewPager;
import com.qualelia.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * T is bounded to the fragment so that bind and unbind can write its package-private view fields
 * directly. The binder keeps no state of its own, so one instance can serve any number of targets.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends com.qualelia.shoppingguide.page.index.home.IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup; each result is moved into its
        // field before the next lookup overwrites it.
        View view;
        // findRequiredView fails when no view with this id exists, and its error message names the
        // quoted field description. castView reports a view of the wrong class against the same
        // description.
        view = (View) finder.findRequiredView(source, R.id.linear_index_home_search_base, "field \'linear_index_home_search_base\'");
        target.linear_index_home_search_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_search_base, "field \'linear_index_home_search_base\'");
        view = (View) finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field \'tv_index_home_search_recommend\'");
        target.tv_index_home_search_recommend = (TextView) finder.castView(view, R.id.tv_index_home_search_recommend, "field \'tv_index_home_search_recommend\'");
        view = (View) finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field \'relative_index_home_sign_base\'");
        target.relative_index_home_sign_base = (RelativeLayout) finder.castView(view, R.id.relative_index_home_sign_base, "field \'relative_index_home_sign_base\'");
        view = (View) finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field \'linear_index_home_not_sign_base\'");
        target.linear_index_home_not_sign_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_not_sign_base, "field \'linear_index_home_not_sign_base\'");
        view = (View) finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field \'img_index_home_not_sign_pic\'");
        target.img_index_home_not_sign_pic = (ImageView) finder.castView(view, R.id.img_index_home_not_sign_pic, "field \'img_index_home_not_sign_pic\'");
        view = (View) finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field \'tv_index_home_not_sign_remind\'");
        target.tv_index_home_not_sign_remind = (TextView) finder.castView(view, R.id.tv_index_home_not_sign_remind, "field \'tv_index_home_not_sign_remind\'");
        view = (View) finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field \'linear_index_home_sign_base\'");
        target.linear_index_home_sign_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_sign_base, "field \'linear_index_home_sign_base\'");
        view = (View) finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field \'gf_index_home_sign_pic\'");
        target.gf_index_home_sign_pic = (GifView) finder.castView(view, R.id.gf_index_home_sign_pic, "field \'gf_index_home_sign_pic\'");
        // Fields declared as plain View need no cast, so the found view is assigned as it is. The
        // same holds for v_index_home_msg_point and viewIndexHomePopClose.
        view = (View) finder.findRequiredView(source, R.id.v_p_holder, "field \'v_p_holder\'");
        target.v_p_holder = (View) view;
        view = (View) finder.findRequiredView(source, R.id.linear_index_home_msg_base, "field \'linear_index_home_msg_base\'");
        target.linear_index_home_msg_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_msg_base, "field \'linear_index_home_msg_base\'");
        view = (View) finder.findRequiredView(source, R.id.v_index_home_msg_point, "field \'v_index_home_msg_point\'");
        target.v_index_home_msg_point = (View) view;
        view = (View) finder.findRequiredView(source, R.id.index_home_strategy_base, "field \'index_home_strategy_base\'");
        target.index_home_strategy_base = (LinearLayout) finder.castView(view, R.id.index_home_strategy_base, "field \'index_home_strategy_base\'");
        view = (View) finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field \'linear_index_home_strategy_btn\'");
        target.linear_index_home_strategy_btn = (LinearLayout) finder.castView(view, R.id.linear_index_home_strategy_btn, "field \'linear_index_home_strategy_btn\'");
        view = (View) finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field \'frame_index_home_tab_base\'");
        target.frame_index_home_tab_base = (FrameLayout) finder.castView(view, R.id.frame_index_home_tab_base, "field \'frame_index_home_tab_base\'");
        view = (View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field \'tv_index_home_pick_fixation1\'");
        target.tv_index_home_pick_fixation1 = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation1, "field \'tv_index_home_pick_fixation1\'");
        view = (View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field \'tv_index_home_pick_fixation2\'");
        target.tv_index_home_pick_fixation2 = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation2, "field \'tv_index_home_pick_fixation2\'");
        view = (View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field \'tv_index_home_pick_fixation\'");
        target.tv_index_home_pick_fixation = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation, "field \'tv_index_home_pick_fixation\'");
        view = (View) finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field \'linear_index_home_pick_fixation_base\'");
        target.linear_index_home_pick_fixation_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_fixation_base, "field \'linear_index_home_pick_fixation_base\'");
        view = (View) finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field \'linear_index_home_category_pick_open\'");
        target.linear_index_home_category_pick_open = (LinearLayout) finder.castView(view, R.id.linear_index_home_category_pick_open, "field \'linear_index_home_category_pick_open\'");
        // From here on the field names differ from the resource ids, for example
        // index_home_new_top_base fills indexHomeNewTopBase. The description string names the
        // field, not the id, so renaming a field means changing its description as well.
        view = (View) finder.findRequiredView(source, R.id.index_home_new_top_base, "field \'indexHomeNewTopBase\'");
        target.indexHomeNewTopBase = (LinearLayout) finder.castView(view, R.id.index_home_new_top_base, "field \'indexHomeNewTopBase\'");
        // Casting to HackyViewPager, and below to MyGridView and SuperDraweeView, means the layout
        // must use these widget classes, or subclasses of them, at these ids; otherwise castView
        // fails.
        view = (View) finder.findRequiredView(source, R.id.index_home_view_pager, "field \'indexHomeViewPager\'");
        target.indexHomeViewPager = (HackyViewPager) finder.castView(view, R.id.index_home_view_pager, "field \'indexHomeViewPager\'");
        view = (View) finder.findRequiredView(source, R.id.linear_float_close, "field \'linearFloatClose\'");
        target.linearFloatClose = (LinearLayout) finder.castView(view, R.id.linear_float_close, "field \'linearFloatClose\'");
        view = (View) finder.findRequiredView(source, R.id.image_float_index_ad, "field \'imageFloatContent\'");
        target.imageFloatContent = (SuperDraweeView) finder.castView(view, R.id.image_float_index_ad, "field \'imageFloatContent\'");
        view = (View) finder.findRequiredView(source, R.id.linear_index_home_category_pick_remind, "field \'linearIndexHomeCategoryPickRemind\'");
        target.linearIndexHomeCategoryPickRemind = (LinearLayout) finder.castView(view, R.id.linear_index_home_category_pick_remind, "field \'linearIndexHomeCategoryPickRemind\'");
        // The id and the field name share no wording here: img_index_home_category_pick_pic fills
        // imgIndexHomeDeploy, and index_home_category_pop_base fills linearIndexHomePopBase.
        // Search by id when tracing one of these fields.
        view = (View) finder.findRequiredView(source, R.id.img_index_home_category_pick_pic, "field \'imgIndexHomeDeploy\'");
        target.imgIndexHomeDeploy = (ImageView) finder.castView(view, R.id.img_index_home_category_pick_pic, "field \'imgIndexHomeDeploy\'");
        view = (View) finder.findRequiredView(source, R.id.index_home_category_pop_base, "field \'linearIndexHomePopBase\'");
        target.linearIndexHomePopBase = (LinearLayout) finder.castView(view, R.id.index_home_category_pop_base, "field \'linearIndexHomePopBase\'");
        view = (View) finder.findRequiredView(source, R.id.index_home_grid_pop_category, "field \'gridViewIndexHomePop\'");
        target.gridViewIndexHomePop = (MyGridView) finder.castView(view, R.id.index_home_grid_pop_category, "field \'gridViewIndexHomePop\'");
        view = (View) finder.findRequiredView(source, R.id.index_home_v_pop_close, "field \'viewIndexHomePopClose\'");
        target.viewIndexHomePopClose = (View) view;
    }

    @Override
    public void unbind(T target) {
        target.linear_index_home_search_base = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.img_index_home_not_sign_pic = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_sign_base = null;
        target.gf_index_home_sign_pic = null;
        target.v_p_holder = null;
        target.linear_index_home_msg_base = null;
        target.v_index_home_msg_point = null;
        target.index_home_strategy_base = null;
        target.linear_index_home_strategy_btn = null;
        target.frame_index_home_tab_base = null;
        target.tv_index_home_pick_fixation1 = null;
        target.tv_index_home_pick_fixation2 = null;
        target.tv_index_home_pick_fixation = null;
        target.linear_index_home_pick_fixation_base = null;
        target.linear_index_home_category_pick_open = null;
        target.indexHomeNewTopBase = null;
        target.indexHomeViewPager = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.linearIndexHomeCategoryPickRemind = null;
        target.imgIndexHomeDeploy = null;
        target.linearIndexHomePopBase = null;
        target.gridViewIndexHomePop = null;
        target.viewIndexHomePopClose = null;
    }
}
