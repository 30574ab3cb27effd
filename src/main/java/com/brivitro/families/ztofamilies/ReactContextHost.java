package com.brivitro.families.ztofamilies;

import com.facebook.react.bridge.ReactContext;

/** A container that runs an RN page: the page's React context, null until it has one. */
public interface ReactContextHost {

    ReactContext getReactContext();
}
