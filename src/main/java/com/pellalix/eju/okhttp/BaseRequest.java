/*
 * Adds RxJava helpers to the Retrofit base. addDisposable gathers subscriptions into a
 * CompositeDisposable that unDisposable cancels all at once. setSubscribe subscribes a call on the
 * IO scheduler and delivers its results on the Android main thread.
 */
package com.pellalix.eju.okhttp;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BaseRequest extends BaseRetrofit {

    //管理数据源与view之间的关系
    public CompositeDisposable mCompositeDisposable;

    /**
     * 管理disposable
     */
    public final void addDisposable(@NonNull Disposable disposable) {
        // A disposed composite would dispose anything added to it at once, so after unDisposable a
        // fresh one is created.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消观察者与被观察者的关联
     */
    public final void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public <T> void setSubscribe(Observable<T> call, @NonNull Observer<T> callback) {
        // In RxJava the subscribeOn nearest the source wins, so the trampoline one leaves the work
        // on the IO thread.
        call.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * observeOn trampoline stays on the IO thread, so whenNext and whenError run there before the
     * switch to the main thread for callback.
     */
    public <T> void setSubscribe(Observable<T> call, Consumer<? super T> whenNext, Consumer<? super Throwable> whenError, @NonNull Observer<T> callback) {
        call
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .doOnNext(whenNext)
                .doOnError(whenError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
