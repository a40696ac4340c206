/*
 * Binds each comment of a goods' comment response to an item_goods_comment row, setting the
 * commenter's nick, the date and the text.
 */
package com.qualelia.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

// 评论 rows
public class GoodsCommentsAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.CommentBean, BaseViewHolder> {

    public GoodsCommentsAdapter(List<GoodsDCommentsResponse.CommentBean> data) {
        super(R.layout.item_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.CommentBean item) {
        // The setters return the same holder, so the three fields are set in one chained call each
        // time a row is bound.
        helper.setText(R.id.tv_comment_nick, item.getNick())
                .setText(R.id.tv_comment_date, item.getDate())
                .setText(R.id.tv_comment_content, item.getContent());
    }
}
