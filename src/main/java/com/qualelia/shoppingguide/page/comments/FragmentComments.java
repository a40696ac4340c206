/*
 * Shows a product's comments in a pull-to-refresh list, under a header of keyword tags that can be
 * collapsed to one line or expanded. initView reads the product id from the arguments, builds the
 * list and header, then asks the presenter for comments. The presenter answers through
 * showComments, which fills the tag adapter and the comment adapter or shows the empty state.
 * Pull-to-refresh and the retry button both send the same request again. The host must be a
 * GoodsDetailsCommentsActivity, because attaching casts to that type.
 */
package com.qualelia.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.qualelia.shoppingguide.page.comments.contract.CommentsContract;
import com.qualelia.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.qualelia.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.qualelia.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

/**
 * 描述：商品评论列表
 */
public class FragmentComments extends BaseMvpFragment<CommentsPresenter> implements CommentsContract.CommentsView {
    public static String TB_ID_ARG = "tbID";
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String tbId;
    /**
     * Set on attach and cleared on detach. It is the context for the layout managers and for
     * header inflation, so those calls need the fragment to be attached.
     */
    private GoodsDetailsCommentsActivity activity;
    private GoodsCommentsAdapter commentsAdapter;
    private CommentsTagFlexBoxAdapter tagAdapter;
    /**
     * false shows the one-line tag list with a down arrow, true shows the full wrapped list with
     * an up arrow. The arrow button flips it.
     */
    private boolean expanded = false;

    private RecyclerView singleLineCommentsList;

    private RecyclerView commentsList;
    private AppCompatImageButton arrowButton;

    @Override
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    public static FragmentComments newInstance(String tbId) {
        FragmentComments fragment = new FragmentComments();
        Bundle args = new Bundle();
        args.putString(TB_ID_ARG, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if any other activity hosts the fragment.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload sets the same field with the same cast, so either attach path
        // leaves it set.
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * With no arguments, tbId stays null and the request is made with a null id.
     */
    private void restoreArguments(Bundle bundle) {
        if (bundle != null) {
            tbId = bundle.getString(TB_ID_ARG);
        }
    }

    @Override
    protected void initView(View view) {
        restoreArguments(getArguments());
        // The loading state stays until showComments switches to content or to empty.
        load_status_view.showLoading();
        // Only pull-to-refresh is used here; the adapter's own load-more is ended in showComments.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> requestComments());
        load_status_view.setRetryClickListener(view1 -> requestComments());
        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        // initHeader needs commentsAdapter, created above, and the attached context. It adds the
        // header before the adapter is set on the list.
        initHeader();
        swipeTarget.setAdapter(commentsAdapter);
        requestComments();
    }

    private void initHeader() {
        // Inflated with a null parent, so the root's layout params from XML are not resolved
        // against a parent.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(headerView);
        commentsAdapter.setOnLoadMoreListener(() -> {
        }, swipeTarget);
        singleLineCommentsList = (RecyclerView) headerView.findViewById(R.id.rv_single_line_comments);
        commentsList = (RecyclerView) headerView.findViewById(R.id.rv_comments);
        arrowButton = (AppCompatImageButton) headerView.findViewById(R.id.btn_arrow);
        // Each tap flips expanded, then redraws both tag lists and the arrow.
        arrowButton.setOnClickListener(v -> {
            expanded = !expanded;
            updateCommentsVisibility();
        });
        // Applies the current expanded value, so a rebuilt header keeps the state it had before.
        updateCommentsVisibility();
        // Two layout managers are built because a RecyclerView layout manager can be attached to
        // only one list. Both lay tags out left to right and wrap onto new rows.
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(activity);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置项目内容的排列方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        MyFlexboxLayoutManager flexboxLayoutManager2 = new MyFlexboxLayoutManager(activity);
        //设置主轴排列方式
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        //设置项目内容的排列方式
        flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        commentsList.setLayoutManager(flexboxLayoutManager2);
        singleLineCommentsList.setLayoutManager(flexboxLayoutManager);
        // One tag adapter feeds both lists, so setNewData on it updates the collapsed and expanded
        // views together.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        commentsList.setAdapter(tagAdapter);
        singleLineCommentsList.setAdapter(tagAdapter);
    }

    private void requestComments() {
        getPresenter().loadComments(getActivity(), tbId);
    }

    @Override
    public void showComments(GoodsDCommentsResponse commentsResponse) {
        load_status_view.showContent();
        // Stops the spinner only when the load came from a pull.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (commentsResponse.getKeywords() != null && !commentsResponse.getKeywords().isEmpty()) {
            // An earlier response without keywords removed the header. Rebuilding it inflates new
            // tag lists and creates a new tag adapter.
            if (commentsAdapter.getHeaderLayoutCount() == 0) {
                initHeader();
            }
            tagAdapter.setNewData(commentsResponse.getKeywords());
        } else {
            // Without keywords, the tag header is removed entirely rather than left empty.
            commentsAdapter.removeAllHeaderView();
        }
        if (commentsResponse.getComments() != null && !commentsResponse.getComments().isEmpty()) {
            commentsAdapter.setNewData(commentsResponse.getComments());
            // The whole list arrives in this one response, so load-more ends at once and shows the
            // no-more-comments text.
            commentsAdapter.loadMoreEnd("没有更多评论了");
        } else load_status_view.showEmpty();
    }

    /**
     * Only one of the two tag lists is visible at a time; GONE also removes the hidden one from
     * layout.
     */
    private void updateCommentsVisibility() {
        if (!expanded) {
            singleLineCommentsList.setVisibility(View.VISIBLE);
            commentsList.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineCommentsList.setVisibility(View.GONE);
            commentsList.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
