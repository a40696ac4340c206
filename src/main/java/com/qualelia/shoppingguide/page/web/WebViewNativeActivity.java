/*
 * Shows a web page full-screen. newIntent stores the address under INTENT_URL, and onCreate loads
 * it into a WebView created in code with JavaScript on.
 */
package com.qualelia.shoppingguide.page.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// 网页: loads the address it is given
public class WebViewNativeActivity extends AppCompatActivity {

    public static final String INTENT_URL = "intent_webview_address";

    public static Intent newIntent(Context context, String url) {
        return new Intent(context, WebViewNativeActivity.class).putExtra(INTENT_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this view rather than
        // in another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }
}
