/*
 * Label and value strings for a brand subtitle line; the fields are package-visible, so
 * same-package code can set them without the setters.
 */
package com.qualelia.shoppingguide.page.brand.model;

public class BrandSubtitleInfo {

    String label;
    String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
