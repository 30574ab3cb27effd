package com.brivitro.framework.zmas.window.protocol;

import com.brivitro.framework.zmas.window.result.ZMASWindowResult;

/**
 * How a container receives the result of a window API call: parse turns the method's return value
 * into the result's params, call hands the result back.
 */
public interface ZMASCallProtocol<T> {

    void call(ZMASWindowResult<T> result);

    @SuppressWarnings("unchecked")
    default T parse(Object data) {
        return (T) data;
    }
}
