package com.dtk.lib_base.mvp;

// 视图: what a presenter shows its results on
public interface MvpView {

    default void showLoading(String msg) {
    }

    default void hideLoading() {
    }

    default void showMessage(String msg) {
    }

    // a request failed
    default void onError(Throwable e) {
    }
}
