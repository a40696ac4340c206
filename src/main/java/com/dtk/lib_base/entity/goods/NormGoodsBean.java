package com.dtk.lib_base.entity.goods;

// 商品 as lists show it
public class NormGoodsBean {

    private String id;
    private String title;
    private String image;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
