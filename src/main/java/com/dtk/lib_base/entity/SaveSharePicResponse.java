package com.dtk.lib_base.entity;

// 保存分享图片: the address of the saved picture
public class SaveSharePicResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
