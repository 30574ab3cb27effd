package com.brivitro.framework.zmas.window.result;

import com.brivitro.framework.zmas.window.data.ZMASError;

/**
 * The result of a window API call, sent back to the page: the params on success or the error,
 * with the page's callback id.
 */
public class ZMASWindowResult<T> {

    public String callbackId;

    public boolean disableRemove;

    public T params;

    public ZMASError error;
}
