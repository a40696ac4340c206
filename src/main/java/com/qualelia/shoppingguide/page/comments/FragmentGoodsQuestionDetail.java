/*
 * Hosts the question detail layout inside the comments activity. newInstance stores the product id
 * in the arguments under TB_ID_ARG. Attaching casts the host to GoodsDetailsCommentsActivity, so
 * any other host throws ClassCastException, and detaching clears that reference.
 */
package com.qualelia.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

public class FragmentGoodsQuestionDetail extends BaseMvpFragment {
    public static String TB_ID_ARG = "tbID";
    private GoodsDetailsCommentsActivity activity;

    public static FragmentGoodsQuestionDetail newInstance(String tbId) {
        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();
        Bundle args = new Bundle();
        args.putString(TB_ID_ARG, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload sets the same field with the same cast as the Context overload.
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A generic presenter, since this fragment implements no view contract of its own.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }


    @Override
    protected void initView(View view) {

    }

}
