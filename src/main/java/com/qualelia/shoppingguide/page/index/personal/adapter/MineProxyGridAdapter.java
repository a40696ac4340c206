/*
 * Shows the hot proxy entries in a RecyclerView using the same cell layout as GridAdapter, with
 * the image loaded through PicLoadUtil.
 */
package com.qualelia.shoppingguide.page.index.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.qualelia.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

// 推广热区: the hot proxy entries (orders, fans, invite, tutorial), an icon over a text each
public class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

    public MineProxyGridAdapter(List<PersonalTkConfigBean> data) {
        super(R.layout.item_mine_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
        // Uses the entry's text field, where the grid adapters use its name.
        helper.setText(R.id.tv_grid_name, item.getText());
        PicLoadUtil.loadUrl(helper.itemView.getContext(), item.getIcon(), helper.getView(R.id.img_grid_icon));
    }
}
