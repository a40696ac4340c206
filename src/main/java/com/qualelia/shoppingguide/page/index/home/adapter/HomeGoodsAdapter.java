/*
 * Binds each goods item to an item_home_goods card with its title, price, formatted sales count,
 * and a picture loaded from its image address.
 */
package com.qualelia.shoppingguide.page.index.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.qualelia.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

// 首页商品 cards: picture, title, price and sales
public class HomeGoodsAdapter extends BaseQuickAdapter<NormGoodsBean, BaseViewHolder> {

    public HomeGoodsAdapter(List<NormGoodsBean> data) {
        super(R.layout.item_home_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBean item) {
        // The price string is shown after a currency sign with no formatting of its own. The sales
        // count fills the placeholder of the goods_sales string resource, which is read through
        // the row's context.
        helper.setText(R.id.tv_goods_name, item.getTitle())
                .setText(R.id.tv_goods_price, "\u00A5" + item.getPrice())
                .setText(R.id.tv_goods_sales, helper.itemView.getContext().getString(R.string.goods_sales, item.getSales()));
        PicLoadUtil.loadUrl(helper.itemView.getContext(), item.getImage(), helper.getView(R.id.img_goods_pic));
    }
}
