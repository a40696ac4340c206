package com.dtk.lib_base.entity;

import java.io.Serializable;

// What a push or a link opens: its type (6 a web address, 13 the home page) and address
public class IntentDataBean implements Serializable {

    private int type;
    private String url;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
