package com.qualelia.shoppingguide.page.index.home.bean;

// 首页配置: the search box's suggestion and whether the strategy (college) entry shows
public class HomeConfig {

    private String search_hint;
    private int college_open;

    public String getSearch_hint() {
        return search_hint;
    }

    public int getCollege_open() {
        return college_open;
    }
}
