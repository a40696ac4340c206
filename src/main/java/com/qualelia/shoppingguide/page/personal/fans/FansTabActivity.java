/*
 * Opens the 我的粉丝 screen; newIntent, the only member, returns an explicit intent aimed at this
 * PlainTargetActivity subclass.
 */
package com.qualelia.shoppingguide.page.personal.fans;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 我的粉丝 (a plain target here)
public class FansTabActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FansTabActivity.class);
    }
}
