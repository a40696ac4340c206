/*
 * Binds each comment keyword to an item_comments_tag row as a single label.
 */
package com.qualelia.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

// 评论关键词 tags: "word(count)"
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.KeywordBean, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<GoodsDCommentsResponse.KeywordBean> data) {
        super(R.layout.item_comments_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.KeywordBean item) {
        // The word and the count are joined into one label, so the word quality with count 12
        // shows as quality(12).
        helper.setText(R.id.tv_tag, item.getWord() + "(" + item.getCount() + ")");
    }
}
