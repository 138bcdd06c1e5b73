package com.pellalix.eju.okhttp;

import androidx.annotation.NonNull;

import h.a.k_2;
import h.a.r;
import h.a.x.a;
import h.a.x.b;
import h.a.z.g_2;

public class BaseRequest extends BaseRetrofit {

    //管理数据源与view之间的关系
    public a mCompositeDisposable;

    /**
     * 管理disposable
     */
    public final void addDisposable(@NonNull b disposable) {
        // A new container is made after unDisposable so later requests can still be tracked.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new a();
        }
        mCompositeDisposable.b(disposable);
    }

    /**
     * 取消观察者与被观察者的关联
     */
    public final void unDisposable() {
        // Does nothing if no disposable was ever added.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public <T> void setSubscribe(k_2<T> call, @NonNull r<T> callback) {
        call.subscribeOn(h.a.e0.b.b())
                .subscribeOn(h.a.e0.b.c())
                .observeOn(h.a.w.b.a.a())
                .subscribe(callback);
    }

    /**
     * whenNext and whenError run for each item and error before callback receives it.
     */
    public <T> void setSubscribe(k_2<T> call, g_2<? super T> whenNext, g_2<? super Throwable> whenError, @NonNull r<T> callback) {
        call
                .subscribeOn(h.a.e0.b.b())
                .subscribeOn(h.a.e0.b.c())
                .observeOn(h.a.e0.b.c())
                .doOnNext(whenNext)
                .doOnError(whenError)
                .observeOn(h.a.w.b.a.a())
                .subscribe(callback);
    }

}
