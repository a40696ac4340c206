/*
 * The quick adapter inflates item_brand_goods for each row and calls convert with that row's
 * goods.
 */
package com.qualelia.shoppingguide.page.brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

// 品牌商品 rows: title and price
public class BrandGoodsAdapter extends BaseQuickAdapter<NormGoodsBean, BaseViewHolder> {

    public BrandGoodsAdapter(List<NormGoodsBean> data) {
        super(R.layout.item_brand_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormGoodsBean item) {
        // setText returns the holder, so the calls chain; the price is the goods' price string
        // after a yen sign.
        helper.setText(R.id.tv_goods_name, item.getTitle())
                .setText(R.id.tv_goods_price, "\u00A5" + item.getPrice());
    }
}
