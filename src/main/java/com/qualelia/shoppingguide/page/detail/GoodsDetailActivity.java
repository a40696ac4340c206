/*
 * Gives the goods detail screen its intent, with the goods attached as an extra under
 * INTENT_GOODS.
 */
package com.qualelia.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;
import com.qualelia.shoppingguide.model.IntentGoodsDetailBean;

// 商品详情 (a plain target here)
public class GoodsDetailActivity extends PlainTargetActivity {

    public static final String INTENT_GOODS = "intent_goods";

    /**
     * Any code that reads the goods back must use the same INTENT_GOODS key.
     */
    public static Intent newIntent(Context context, IntentGoodsDetailBean goods) {
        return new Intent(context, GoodsDetailActivity.class).putExtra(INTENT_GOODS, goods);
    }
}
