/*
 * Converts between dp and pixels using the screen density, rounding to the nearest pixel, and
 * reads the status bar height.
 */
package com.dtk.lib_base.size;

import android.content.Context;

// 尺寸
public class SizeUtil {

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28.0, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
