package com.dtk.lib_base.size;

import android.content.Context;

// 尺寸
public class SizeUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
