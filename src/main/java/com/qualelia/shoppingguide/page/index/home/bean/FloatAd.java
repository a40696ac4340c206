package com.qualelia.shoppingguide.page.index.home.bean;

// 悬浮广告: a picture and the address it opens
public class FloatAd {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
