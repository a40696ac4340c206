/*
 * Opens the 填写邀请码 screen; newIntent, the only member, returns an explicit intent aimed at this
 * PlainTargetActivity subclass.
 */
package com.qualelia.shoppingguide.page.personal.verify;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 填写邀请码 (a plain target here)
public class InputInviteCodeActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, InputInviteCodeActivity.class);
    }
}
