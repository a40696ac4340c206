/*
 * Holds one page of share history as the JSON converter fills it from share/history. total counts
 * every matching record, while list holds only this page, so total can be larger than list's size.
 */
package com.dtk.lib_base.entity;

import java.util.List;

// 分享记录: one page of share records and how many match in all
public class ShareHistoryListResponse {

    private int total;
    private List<ShareHistoryBean> list;

    public int getTotal() {
        return total;
    }

    public List<ShareHistoryBean> getList() {
        return list;
    }

    /**
     * A single record: the shared goods, its title, status text, date and points earned.
     */
    public static class ShareHistoryBean {
        private String goods_id;
        private String title;
        private String status;
        private String date;
        private int point;

        public String getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public int getPoint() {
            return point;
        }
    }
}
