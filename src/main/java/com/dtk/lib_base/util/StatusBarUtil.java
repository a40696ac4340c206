package com.dtk.lib_base.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

// 状态栏: lets a title bar drawn under a transparent status bar start below it
public class StatusBarUtil {

    public static void fitTitleBar(Activity activity, View titleBar, boolean fit) {
        if (fit) {
            Resources resources = activity.getResources();
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? resources.getDimensionPixelSize(id) : 0;
            titleBar.setPadding(titleBar.getPaddingLeft(), height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
