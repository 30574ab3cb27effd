package com.lannelia.base;

public enum  LoadStatus {
    /**
     * UNDO is the state before any load has begun.
     */
    UNDO,          // 未加载
    LOADING,       // 加载中
    FAIL,          // 加载失败
    ERROR_NET,     // 网络错误
    EMPTY,         // 数据为空
    SUCCESS        // 加载成功
}
