/*
 * Binds each brand to an item_brand row, setting the brand name as text and loading the logo
 * picture from its address into the row's image view.
 */
package com.qualelia.shoppingguide.page.brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.page.brand.bean.BrandListItemData;
import com.qualelia.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

// 品牌 of the category: logo and name
public class BrandListAdapter extends BaseQuickAdapter<BrandListItemData, BaseViewHolder> {

    public BrandListAdapter(List<BrandListItemData> data) {
        super(R.layout.item_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListItemData item) {
        helper.setText(R.id.tv_brand_name, item.getName());
        // The picture is requested with the row's own context each time the row is bound, so a
        // recycled row loads the logo of the brand now in it.
        PicLoadUtil.loadUrl(helper.itemView.getContext(), item.getLogo(), helper.getView(R.id.img_brand_logo));
    }
}
