package com.brivitro.framework.network.callback;

/** The answer of a request, on the main thread: its body parsed into T, or the failure. */
public abstract class Callback<T> {

    public abstract void onResponse(T response);

    public abstract void onError(Exception e);
}
