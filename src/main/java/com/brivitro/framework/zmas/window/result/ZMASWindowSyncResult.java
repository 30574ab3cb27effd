package com.brivitro.framework.zmas.window.result;

import com.brivitro.framework.zmas.window.data.ZMASError;

/**
 * What a synchronous window API call returns: its data, or the error that stopped it.
 */
public class ZMASWindowSyncResult<T> {

    public T data;

    public ZMASError error;
}
