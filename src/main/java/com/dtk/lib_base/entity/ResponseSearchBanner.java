package com.dtk.lib_base.entity;

import java.util.List;

// 广告位: banners, each a picture of a size and where it leads; status and code 0 are success
public class ResponseSearchBanner {

    private int status;
    private int code;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;
        private int width;
        private int height;
        private JumpBean jump;

        public String getPic() {
            return pic;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
