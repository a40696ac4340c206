/*
 * Holds the fields of one click's analytics report. type, name, position, style and extra are read
 * back and match the parameters of ClickStatUtil.onEvent; source and route are only written.
 */
package com.qualelia.shoppingguide.util.stat.event.route;

// 统计参数 of a click
public class EventParams {

    private String source;
    private String route;
    private String type;
    private String name;
    private String position;
    private String style;
    private String extra;

    public void setSource(String source) {
        this.source = source;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getExtra() {
        return extra;
    }
}
