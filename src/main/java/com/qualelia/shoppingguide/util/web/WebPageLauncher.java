/*
 * Opens a web address in the app's web screen, passing from as the "intent_from" extra.
 */
package com.qualelia.shoppingguide.util.web;

import android.content.Context;

import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;

public class WebPageLauncher {

    // 打开网页; from tells which page asked
    public static void open(Context context, String url, int from) {
        context.startActivity(WebViewNativeActivity.newIntent(context, url).putExtra("intent_from", from));
    }
}
