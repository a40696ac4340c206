/*
 * Opens the 我的订单 screen; newIntent, the only member, builds an explicit intent for this
 * PlainTargetActivity subclass.
 */
package com.qualelia.shoppingguide.page.order;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 我的订单 (a plain target here)
public class OrderListActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }
}
