// Stand-in for the Hyphenate (Easemob) chat SDK: callback of an operation that yields a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
