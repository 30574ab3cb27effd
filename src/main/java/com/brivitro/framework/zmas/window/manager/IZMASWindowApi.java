/*
 * Implemented by $$API classes; init creates each and calls inject.
 */
package com.brivitro.framework.zmas.window.manager;

/**
 * api内容注入规范
 */
public interface IZMASWindowApi {
    void inject();
}
