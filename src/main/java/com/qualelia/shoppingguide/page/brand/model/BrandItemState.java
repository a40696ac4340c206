/*
 * Mutable holder for one brand list entry: its position, title and subtitle pairs, the raw item
 * data and a keyword. Nothing is validated; position defaults to 0 and the other fields to null
 * until set.
 */
package com.qualelia.shoppingguide.page.brand.model;

import com.qualelia.shoppingguide.page.brand.bean.BrandListItemData;

public class BrandItemState {

    /**
     * Position is stored as given, with no range enforced against any list.
     */
    private int position;
    private BrandTitleInfo titleInfo;
    private BrandSubtitleInfo subtitleInfo;
    private BrandListItemData itemData;
    private String keyword;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public BrandTitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(BrandTitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public BrandSubtitleInfo getSubtitleInfo() {
        return subtitleInfo;
    }

    public void setSubtitleInfo(BrandSubtitleInfo subtitleInfo) {
        this.subtitleInfo = subtitleInfo;
    }

    public BrandListItemData getItemData() {
        return itemData;
    }

    public void setItemData(BrandListItemData itemData) {
        this.itemData = itemData;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
