package com.dtk.lib_base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

// A presenter whose requests are cancelled when its view goes
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }
}
