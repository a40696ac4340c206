/*
 * Opens the goods detail screen for the given goods, using the intent GoodsDetailActivity builds.
 */
package com.qualelia.shoppingguide.util.navigation;

import android.content.Context;

import com.qualelia.shoppingguide.model.IntentGoodsDetailBean;
import com.qualelia.shoppingguide.page.detail.GoodsDetailActivity;

public class GoodsDetailNavigator {

    // 打开商品详情
    public static void toGoodsDetail(Context context, IntentGoodsDetailBean goods) {
        context.startActivity(GoodsDetailActivity.newIntent(context, goods));
    }
}
