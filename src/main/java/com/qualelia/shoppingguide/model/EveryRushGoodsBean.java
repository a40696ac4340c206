/*
 * Holds one goods of a rush round. Only countTime, countTag and rushRoundTag have setters, so they
 * are the fields a caller fills after the bean is built.
 */
package com.qualelia.shoppingguide.model;

// 限时抢商品: a goods of a rush round, with the countdown the list works out for it (seconds)
public class EveryRushGoodsBean {

    private String id;
    private String title;
    private String price;
    private String start_time;
    private String qiang_sort;
    private long server_time;
    /**
     * Seconds left before the rush: the list shows a countdown above 0 and the on-sale text at 0
     * or below.
     */
    private long countTime;
    /**
     * Only written; no getter reads it here.
     */
    private int countTag;
    private String rushRoundTag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getQiang_sort() {
        return qiang_sort;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }
}
