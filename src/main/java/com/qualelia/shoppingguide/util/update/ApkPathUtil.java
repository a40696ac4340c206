package com.qualelia.shoppingguide.util.update;

import com.qualelia.shoppingguide.ShoppingGuideApp;

import java.io.File;

public class ApkPathUtil {

    // Where the downloaded update apk is kept
    public static String getApkFilePath() {
        return new File(ShoppingGuideApp.getContext().getFilesDir(), "apk/update.apk").getPath();
    }
}
