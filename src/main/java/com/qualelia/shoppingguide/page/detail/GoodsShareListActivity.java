/*
 * Builds the intent that opens the goods share screen. It carries no extras.
 */
package com.qualelia.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 商品分享 (a plain target here)
public class GoodsShareListActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, GoodsShareListActivity.class);
    }
}
