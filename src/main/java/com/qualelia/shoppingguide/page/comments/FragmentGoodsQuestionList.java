/*
 * Shows a product's questions in a pull-to-refresh list inside the comments activity. initView
 * reads the product id, sets up the list and asks the presenter for questions. The presenter
 * answers through showQuestions, which replaces the list contents or shows the empty state.
 * Tapping a child view of any row asks the host activity to open the question detail.
 * Pull-to-refresh and retry send the same request again.
 */
package com.qualelia.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.qualelia.shoppingguide.page.comments.contract.GoodsQuestionContract;
import com.qualelia.shoppingguide.page.comments.presenter.GoodsQuestionPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends BaseMvpFragment<GoodsQuestionPresenter> implements GoodsQuestionContract.GoodsQuestionView {
    public static String TB_ID_ARG = "tbID";
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private String tbId;
    private GoodsDetailsCommentsActivity activity;
    private GoodsQEListAdapter questionAdapter;

    @Override
    protected GoodsQuestionPresenter createPresenter() {
        return new GoodsQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    public static FragmentGoodsQuestionList newInstance(String tbId) {
        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();
        Bundle args = new Bundle();
        args.putString(TB_ID_ARG, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is GoodsDetailsCommentsActivity; the row click
        // handler depends on that type.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    protected void initView(View view) {
        restoreArguments(getArguments());
        load_status_view.showLoading();
        // Swipe load-more is off; only pull-to-refresh reloads.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> requestQuestions());
        load_status_view.setRetryClickListener(view1 -> requestQuestions());
        questionAdapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setAdapter(questionAdapter);
        // The tapped position is not passed on, so every row makes the same openQuestionDetail
        // call.
        questionAdapter.setOnItemChildClickListener((adapter, view1, position) -> activity.openQuestionDetail());
        requestQuestions();
    }

    /**
     * With no arguments, tbId stays null and the request is sent with a null id.
     */
    private void restoreArguments(Bundle bundle) {
        if (bundle != null) {
            tbId = bundle.getString(TB_ID_ARG);
        }
    }

    private void requestQuestions() {
        // Passes the activity field as the context, where the comments fragment passes
        // getActivity().
        getPresenter().loadQuestions(activity, tbId);
    }

    @Override
    public void showQuestions(GoodsDCommentsResponse commentsResponse) {
        load_status_view.showContent();
        swipeToLoadLayout.setRefreshing(false);
        questionAdapter.setNewData(commentsResponse.getComments());
        if (questionAdapter.getData().isEmpty()) {
            load_status_view.showEmpty();
        }
    }
}
