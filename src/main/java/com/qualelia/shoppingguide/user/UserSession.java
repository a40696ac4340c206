/*
 * One shared instance for sign-in state and the signed-in user's kept data. Sign-in lives in
 * User_Info's own storage, while the profile and invite code are written as strings in the
 * "user_info" preferences.
 */
package com.qualelia.shoppingguide.user;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.user.User_Info;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

// 登录状态
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        User_Info userInfo = User_Info.findUserInfo(context);
        // Counts as signed in only when a saved user exists and its token is non-empty.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken());
    }

    // Signs a user in (null signs out) and tells the pages
    public void login(Context context, User_Info userInfo) {
        User_Info.saveUserInfo(context, userInfo);
        // Posted after saving, so subscribers that read the state see the new user.
        EventBus.getDefault().post(new LoginPoster());
    }

    // The signed-in user's profile and invite code, as the server last gave them
    public void saveUserInfo(Context context, ProxyMineTopUserModel userModel) {
        // Stored as Gson JSON under "user_model"; apply writes to disk in the background.
        context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_model", new Gson().toJson(userModel)).apply();
    }

    public void saveInviteCode(Context context, String inviteCode) {
        context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("invite_code", inviteCode).apply();
    }
}
