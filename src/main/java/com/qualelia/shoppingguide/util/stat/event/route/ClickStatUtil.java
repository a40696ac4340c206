package com.qualelia.shoppingguide.util.stat.event.route;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;

// 点击统计: clicks reported to the analytics service, and where a click came from as a path of page names
public class ClickStatUtil {

    public static void onEvent(Context context, String type, String name, String position, String style, String extra) {
        StatService.onEvent(context, type, buildRoute(false, position, name) + "|" + style + (extra == null ? "" : "|" + extra));
    }

    public static String buildRoute(boolean isRoot, String from, String name) {
        return isRoot || TextUtils.isEmpty(from) ? name : from + "/" + name;
    }
}
