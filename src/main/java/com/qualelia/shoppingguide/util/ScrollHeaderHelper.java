package com.qualelia.shoppingguide.util;

import android.content.Context;
import android.view.View;

// 滚动标题栏: a header fades in as the page scrolls down, fully shown after 100dp
public class ScrollHeaderHelper {

    public static void updateHeader(Context context, int scrollY, int oldScrollY, View header) {
        if (context == null || header == null || scrollY == oldScrollY) {
            return;
        }
        float fullAt = 100 * context.getResources().getDisplayMetrics().density;
        header.setAlpha(Math.min(1f, Math.max(0, scrollY) / fullAt));
    }
}
