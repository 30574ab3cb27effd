package com.brivitro.framework.original.core.config;

/** How a library's RN app takes its bundle: a download first, or the one already on the device first. */
public enum ZOriginalRNCachePolicy {
    CachePolicyNormal,
    CachePolicyFirst
}
