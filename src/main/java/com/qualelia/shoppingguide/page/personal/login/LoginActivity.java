package com.qualelia.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 登录 (a plain target here; UserSession.login signs a user in)
public class LoginActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
