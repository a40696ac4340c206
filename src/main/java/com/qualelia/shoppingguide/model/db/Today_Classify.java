package com.qualelia.shoppingguide.model.db;

// 今日分类: a goods category of the older home page
public class Today_Classify {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
