package com.dtk.lib_base.mvp;

import com.dtk.lib_base.entity.BaseResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// A presenter whose requests are cancelled when its view goes
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    // Runs a request off the main thread and hands its data to the view, or its failure to onError
    protected <T> void request(Observable<BaseResult<T>> request, Consumer<T> onData) {
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (result.getCode() == 0) {
                        onData.accept(result.getData());
                    } else {
                        getView().onError(new Exception(result.getMsg()));
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().onError(e);
                    }
                }));
    }

    // Runs a request off the main thread and hands its data on while the page is there; a failure is only printed
    public static <T> Disposable requestWhile(BooleanSupplier alive, Observable<BaseResult<T>> request, Consumer<T> onData) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0 && alive.getAsBoolean()) {
                        onData.accept(result.getData());
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }
}
