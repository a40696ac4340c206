/*
 * Reads screen sizes in pixels from the system resources, so no context is needed.
 */
package com.qualelia.shoppingguide.util.display;

import android.content.res.Resources;

// 屏幕尺寸 on the device's display
public class DisplayUtil {

    public static int dp2px(double dp) {
        // The 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which
        // becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int getStatusBarHeight() {
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system has no such dimension.
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
