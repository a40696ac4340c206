package com.dtk.lib_base.mvp;

// 视图: what a presenter shows its results on
public interface MvpView {

    // a request failed
    default void onError(Throwable e) {
    }
}
