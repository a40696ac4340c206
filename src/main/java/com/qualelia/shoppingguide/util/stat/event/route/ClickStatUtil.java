package com.qualelia.shoppingguide.util.stat.event.route;

import android.text.TextUtils;

// 统计路径: where a click came from, as a path of page names
public class ClickStatUtil {

    public static String buildRoute(boolean isRoot, String from, String name) {
        return isRoot || TextUtils.isEmpty(from) ? name : from + "/" + name;
    }
}
