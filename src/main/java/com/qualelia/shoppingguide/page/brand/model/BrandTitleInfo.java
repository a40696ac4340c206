/*
 * Title and subtitle string pair whose package-visible fields can be written directly from the
 * model package, bypassing the setters.
 */
package com.qualelia.shoppingguide.page.brand.model;

public class BrandTitleInfo {

    String title;
    String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
