/*
 * Opens the 邀请好友 screen; newIntent, its only member, builds an explicit intent for this
 * PlainTargetActivity subclass.
 */
package com.qualelia.shoppingguide.page.personal.invite;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 邀请好友 (a plain target here)
public class InviteActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }
}
