package com.dtk.lib_base.utinity;

import android.text.TextUtils;

public class UrlUtil {

    // 图片地址: the picture's own address, else its cover's
    public static String getRealUrl(String picUrl, String coverUrl) {
        return TextUtils.isEmpty(picUrl) ? coverUrl : picUrl;
    }

    // 补全地址: trims it and gives an address without a scheme ("//host/...") http
    public static String formatUrl(String url) {
        if (url == null) {
            return null;
        }
        String strUrl = url.trim();
        return strUrl.startsWith("//") ? "http:" + strUrl : strUrl;
    }
}
