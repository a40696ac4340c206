package com.qualelia.shoppingguide.model.db;

// 版本更新: the newest version, what it brings, whether it is forced, and its apk (name, address, md5)
public class Update_Info_Bean {

    private int latest_version_code;
    private String latest_version_name;
    private String update_description;
    private int is_force;
    private String apk_name;
    private String apk_download;
    private String md5_file;

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getApk_name() {
        return apk_name;
    }

    public String getApk_download() {
        return apk_download;
    }

    public String getMd5_file() {
        return md5_file;
    }
}
