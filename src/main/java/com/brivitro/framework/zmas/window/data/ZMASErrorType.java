/*
 * Integer classes of error, DEFAULT 0 through ILLEGAL_USE 3, stored in ZMASError.errorType.
 */
package com.brivitro.framework.zmas.window.data;

/**
 * 按照错误类型进行分类
 */
public enum ZMASErrorType {

    DEFAULT(0),
    METHOD_NOT_FOUND(1),
    FORMAT_ERROR(2),
    ILLEGAL_USE(3);

    private final int val;

    ZMASErrorType(int v){
        val = v;
    }

    public int getValue(){
        return val;
    }
}
