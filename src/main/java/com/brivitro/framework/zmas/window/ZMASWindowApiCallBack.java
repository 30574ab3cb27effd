package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.data.ZMASError;

/**
 * How an asynchronous window API answers its page: a result, or an error. An event API answers
 * more than once; aRemove says whether the page keeps its callback for the next answer.
 */
public interface ZMASWindowApiCallBack<T> {

    void onCall(T result);

    void onCall(T result, boolean aRemove);

    void onError(ZMASError error);
}
