/*
 * Fields of an available update. The download reads the name, address and md5, while the version
 * and force flag are only set.
 */
package com.qualelia.shoppingguide.util.update;

// 下载信息 of an apk: its name, address, md5, version and whether the update is forced
public class DownloadInfo {

    private String apkName;
    private String downloadUrl;
    /**
     * Compared, ignoring case, with the hex digest of the downloaded file.
     */
    private String md5;
    private int versionCode;
    private boolean forceUpdate;

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
