package com.brivitro.framework.original.core;

import android.app.Application;

import java.util.Map;

/** An in-house library's entry: its name, its set-up at start and its settings. */
public interface IOriginal {
    String getName();

    void init(Application app, String env, int environment);

    void setConfigParameters(Map<String, Object> params);
}
