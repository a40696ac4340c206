/*
 * Tells whether the update apk is already stored by comparing the MD5 of the file at ApkPathUtil's
 * path with the one the update info gives. md5 is shared with AppUpdateUtil's download check.
 */
package com.qualelia.shoppingguide.util.update;

import android.content.Context;

import com.qualelia.shoppingguide.model.db.Update_Info_Bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateFileUtil {

    // Whether the update's apk is already downloaded: the kept apk has the update's md5
    public static boolean isApkDownloaded(Context context, Update_Info_Bean infoBean) {
        File apk = new File(ApkPathUtil.getApkFilePath());
        // isFile comes first, so a missing file is reported as not downloaded without hashing it.
        return apk.isFile() && md5(apk).equalsIgnoreCase(infoBean.getMd5_file());
    }

    static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Writes each byte as two lowercase hex digits, e.g. 10 as "0a", so the 16-byte
                // digest gives 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
