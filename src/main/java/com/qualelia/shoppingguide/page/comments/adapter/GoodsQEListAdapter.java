/*
 * Binds each question to an item_goods_question row showing its text and date, and registers the
 * question text as a clickable child view.
 */
package com.qualelia.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

// 问大家 rows; a tap on the question opens it
public class GoodsQEListAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.CommentBean, BaseViewHolder> {

    public GoodsQEListAdapter(List<GoodsDCommentsResponse.CommentBean> data) {
        super(R.layout.item_goods_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.CommentBean item) {
        // addOnClickListener only registers the child id. The tap reaches whatever item-child
        // click listener the owner sets on this adapter.
        helper.setText(R.id.tv_question, item.getContent())
                .setText(R.id.tv_question_date, item.getDate())
                .addOnClickListener(R.id.tv_question);
    }
}
