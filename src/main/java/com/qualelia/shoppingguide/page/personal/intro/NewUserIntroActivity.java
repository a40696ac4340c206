/*
 * Opens the 新手入门 screen; newIntent gives the explicit intent for this PlainTargetActivity subclass
 * and is its only member.
 */
package com.qualelia.shoppingguide.page.personal.intro;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 新手入门 (a plain target here)
public class NewUserIntroActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewUserIntroActivity.class);
    }
}
