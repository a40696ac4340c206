/*
 * Reads one boolean resource that switches the app to its ljxh style.
 */
package com.dtk.lib_base.config;

import android.content.Context;

import com.dataoke.shoppingguide.app552419.R;

public class AppConfigUtil {

    // 是否为 ljxh 风格 (res/values/config.xml)
    public static boolean isLjxhStyle(Context context) {
        return context.getResources().getBoolean(R.bool.app_ljxh_style);
    }
}
