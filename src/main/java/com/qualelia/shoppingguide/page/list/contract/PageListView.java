package com.qualelia.shoppingguide.page.list.contract;

// 列表页 states: loading, content, error (retried through the retry listener) and empty
public interface PageListView {

    void showLoading();

    void showContentView();

    void showErrorView(Throwable e);

    void showEmptyView(String msg);

    void setRetryListener();
}
