/*
 * Holds one brand entry from the brand list response: the name and logo for its row, the time its
 * sale ends, and the goods listed under it.
 */
package com.qualelia.shoppingguide.page.brand.bean;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

// 品牌特卖: a brand on sale until end_time (seconds) and its goods
public class BrandListItemData {

    private String id;
    private String name;
    private String logo;
    /**
     * Compared with the current time in seconds, so a value at or before now counts as an ended
     * sale.
     */
    private long end_time;
    private List<NormGoodsBean> goods;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public long getEnd_time() {
        return end_time;
    }

    public List<NormGoodsBean> getGoods() {
        return goods;
    }
}
