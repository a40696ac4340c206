package com.qualelia.shoppingguide.util.stat.event.route;

// 统计参数 of a click
public class EventParams {

    private String source;
    private String route;

    public void setSource(String source) {
        this.source = source;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
