/*
 * Drives one web column's page. init turns on JavaScript and installs a page client. loadPage
 * shows the loading state and then loads the view's address. The client stops the pull-to-refresh
 * spinner when the page finishes or fails, then shows the content, or an error built from the
 * description. init must run before the first loadPage, or nothing ends the loading state.
 */
package com.qualelia.shoppingguide.page.index.home.presenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualelia.shoppingguide.page.index.home.HomeWebColumnView;

// 网页栏目: the column's web page
public class HomeWebColumnPresenterImpl implements HomeWebColumnPresenter {

    private final HomeWebColumnView view;

    public HomeWebColumnPresenterImpl(HomeWebColumnView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getSwipeLayout().setRefreshing(false);
                view.showContentView();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                view.getSwipeLayout().setRefreshing(false);
                view.showErrorView(new Exception(description));
            }
        });
    }

    @Override
    public void loadPage() {
        view.showLoading();
        // The address is read from the view on every load, so a reload picks up its current value.
        view.getWebView().loadUrl(view.getUrl());
    }

    // The page may show the user's own content
    @Override
    public void onLoginChanged() {
        loadPage();
    }
}
