package com.qualelia.shoppingguide.page.index.home.bean;

// 首页栏目: the pick page ("pick"), a goods category ("category") or a web page ("web") at url
public class HomeColumn {

    private int id;
    private String name;
    private String type;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
