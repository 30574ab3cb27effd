package com.brivitro.framework.zmas.window.container;

/**
 * A page container registered with the window manager, which tells what kind of page it is.
 */
public interface ZMASWindowContainerProtocol {

    ZMASWindowType getWindowType();
}
