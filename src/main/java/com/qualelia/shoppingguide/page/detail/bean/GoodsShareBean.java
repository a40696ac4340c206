/*
 * A Serializable carrier for the goods fields a share poster needs, read only through getters.
 * Prices are kept as the strings received, not as numbers.
 */
package com.qualelia.shoppingguide.page.detail.bean;

import java.io.Serializable;

// 分享商品: what a share poster shows of a goods item
public class GoodsShareBean implements Serializable {

    /**
     * The price fields are plain strings, so any formatting or arithmetic is left to whoever reads
     * them.
     */
    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    /**
     * An int flag, not a boolean. It is 0 when the source leaves it out.
     */
    private int is_tmall;
    // seconds
    private int goods_end_time;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getGoods_end_time() {
        return goods_end_time;
    }
}
