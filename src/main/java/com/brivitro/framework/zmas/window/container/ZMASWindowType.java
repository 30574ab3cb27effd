package com.brivitro.framework.zmas.window.container;

/**
 * The kind of container that a window API call comes from.
 */
public enum ZMASWindowType {
    RN
}
