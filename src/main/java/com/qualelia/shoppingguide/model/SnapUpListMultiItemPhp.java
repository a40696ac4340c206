/*
 * A multi-type list entry: getItemType returns the type fixed at construction, which a multi-item
 * adapter uses to choose the row's layout.
 */
package com.qualelia.shoppingguide.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

// A ranking row: type 1 holds the top three goods, type 2 one goods
public class SnapUpListMultiItemPhp implements MultiItemEntity {

    private final int itemType;
    /**
     * Each goods field stays null until its setter runs; nothing here checks that the field
     * matches the type.
     */
    private SnapUpListItemEntityPhp rankTopSnap;
    private NormGoodsBean rankListSnap;

    public SnapUpListMultiItemPhp(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
