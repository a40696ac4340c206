/*
 * Downloads an update apk and hands it to the system installer. downloadApk streams the file to
 * ApkPathUtil's path on an io thread and checks its md5 against DownloadInfo. Back on the main
 * thread it installs the file or shows a failure toast. installApk exposes the file through a
 * FileProvider so the installer can read it.
 */
package com.qualelia.shoppingguide.util.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.widget.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppUpdateUtil {

    // 安装: hands the apk to the system installer
    public static void installApk(Activity activity, String fileName) {
        // FileProvider only gives a Uri if the authority, here the package name plus
        // ".fileprovider", matches a declared provider.
        Uri apk = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(fileName));
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // 下载: fetches the apk from its address; installs it when its md5 is right, else says it failed
    public static void downloadApk(Activity activity, FragmentManager fragmentManager, DownloadInfo downloadInfo) {
        File apk = new File(ApkPathUtil.getApkFilePath());
        Observable.fromCallable(() -> {
            // Creates the apk folder the first time; opening the output stream needs it to exist.
            apk.getParentFile().mkdirs();
            try (InputStream in = new URL(downloadInfo.getDownloadUrl()).openStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // A mismatched file is deleted, and the thrown exception reaches the error handler, so
            // a bad hash shows the same toast as a network failure.
            if (!UpdateFileUtil.md5(apk).equalsIgnoreCase(downloadInfo.getMd5())) {
                apk.delete();
                throw new IOException("md5 of " + downloadInfo.getApkName() + " does not match");
            }
            return apk;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> installApk(activity, file.getPath()),
                        e -> ToastUtil.show(activity.getString(R.string.update_download_failed)));
    }
}
