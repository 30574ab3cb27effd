package com.brivitro.framework.zmas.window.request.impl;

import android.content.Context;

import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/** A request whose API takes the page's parameters as they came (a map, from JSON). */
public class ObjectRequestImpl implements ZMASWindowRequest<Object> {

    private final Context context;
    private final Object params;

    public ObjectRequestImpl(Context context, Object jsContext, Object params) {
        this.context = context;
        this.params = params;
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
