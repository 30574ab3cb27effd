/*
 * A request that converts the page's raw parameters into the API's declared type with a fastjson
 * round trip, serialising them to JSON text and parsing that text as the type. The jsContext
 * argument is not kept.
 */
package com.brivitro.framework.zmas.window.request.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.lang.reflect.Type;

/** A request whose API names its parameters' type: the page's parameters converted to it. */
public class ParamsRequestImpl implements ZMASWindowRequest<Object> {

    private final Context context;
    private final Object params;

    public ParamsRequestImpl(Context context, Object jsContext, Object params, Type type) {
        this.context = context;
        // Conversion happens once, here, so a value that does not fit the type fails at
        // construction rather than in getParams; null parameters stay null instead of being
        // serialised.
        this.params = params == null ? null : JSON.parseObject(JSON.toJSONString(params), type);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Object getParams() {
        return params;
    }
}
