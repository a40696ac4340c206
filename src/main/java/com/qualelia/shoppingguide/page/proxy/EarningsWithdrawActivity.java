/*
 * Opens the 提现 screen; newIntent gives the explicit intent for this PlainTargetActivity subclass
 * and is its only member.
 */
package com.qualelia.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 提现 (a plain target here)
public class EarningsWithdrawActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsWithdrawActivity.class);
    }
}
