/*
 * Marks the start of a page view with the analytics service under the given name.
 */
package com.qualelia.shoppingguide.util.stat.page;

import android.content.Context;

import com.baidu.mobstat.StatService;

// 页面浏览统计, reported to the analytics service
public class PageStatTracker {

    public static void trackPageView(Context context, String pageName) {
        StatService.onPageStart(context, pageName);
    }
}
