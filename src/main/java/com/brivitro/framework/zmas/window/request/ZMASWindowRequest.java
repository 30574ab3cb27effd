package com.brivitro.framework.zmas.window.request;

import android.content.Context;

/** A call from a page to a window API: the page's context and its parameters as the API's type. */
public interface ZMASWindowRequest<T> {

    Context getContext();

    T getParams();
}
