package com.dtk.lib_base.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dataoke.shoppingguide.app552419.R;

// 应用信息: version code, channel (the manifest's CHANNEL) and the avatar setting
public class AppInfoUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Whether a user without a picture gets the default avatar rather than the app icon (res/values/config.xml)
    public static boolean useDefaultAvatar(Context context) {
        return context.getResources().getBoolean(R.bool.app_default_avatar);
    }
}
