/*
 * Opens the 收益明细 screen; newIntent, the only member, builds an explicit intent for this
 * PlainTargetActivity subclass.
 */
package com.qualelia.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 收益明细 (a plain target here)
public class EarningsDetailActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsDetailActivity.class);
    }
}
