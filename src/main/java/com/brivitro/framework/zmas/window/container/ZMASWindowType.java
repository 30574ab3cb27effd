package com.brivitro.framework.zmas.window.container;

/**
 * The kinds of page container.
 */
public enum ZMASWindowType {
    RN
}
