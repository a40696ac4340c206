package com.dtk.lib_base.entity;

// 分享统计: total and this month's successful shares, and the points they earned
public class ShareGoodsStatitasRespionse {

    private int total_num;
    private int month_num;
    private int total_point;

    public int getTotal_num() {
        return total_num;
    }

    public int getMonth_num() {
        return month_num;
    }

    public int getTotal_point() {
        return total_point;
    }
}
