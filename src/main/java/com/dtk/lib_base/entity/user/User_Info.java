/*
 * Keeps the signed-in user as JSON in a private preferences file. saveUserInfo writes it and
 * findUserInfo reads it back; saving null removes the entry, so later reads give null.
 */
package com.dtk.lib_base.entity.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

// 登录用户, kept on the device while signed in
public class User_Info {

    private static final String PREFS = "user_info";

    private String user_id;
    private String token;
    private String u_phone;
    private String u_nickname;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_phone() {
        return u_phone;
    }

    // The signed-in user, or null
    public static User_Info findUserInfo(Context context) {
        String json = prefs(context).getString("user", null);
        // Each call uses a new Gson, and fields missing from the stored JSON stay null.
        return json == null ? null : new Gson().fromJson(json, User_Info.class);
    }

    public static void saveUserInfo(Context context, User_Info userInfo) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value.
        prefs(context).edit().putString("user", userInfo == null ? null : new Gson().toJson(userInfo)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
