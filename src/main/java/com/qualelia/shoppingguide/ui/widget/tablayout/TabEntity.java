/*
 * Holds one tab's title, set and read through its accessors.
 */
package com.qualelia.shoppingguide.ui.widget.tablayout;

// A tab's title
public class TabEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
