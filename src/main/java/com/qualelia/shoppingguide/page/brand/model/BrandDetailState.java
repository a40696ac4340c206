/*
 * Mutable holder that groups a selected tab index with a brand detail record and one goods record,
 * so they can be passed together. Fields start at 0 and null, and no setter checks its input.
 */
package com.qualelia.shoppingguide.page.brand.model;

import com.qualelia.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;

public class BrandDetailState {

    private int tabIndex;
    private BrandDetailInfoJava detailInfo;
    private NormGoodsBeanJava goodsInfo;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public BrandDetailInfoJava getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(BrandDetailInfoJava detailInfo) {
        this.detailInfo = detailInfo;
    }

    public NormGoodsBeanJava getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(NormGoodsBeanJava goodsInfo) {
        this.goodsInfo = goodsInfo;
    }
}
