/*
 * Holds a named window API entry paired with a Method descriptor whose public, mutable fields
 * record the sync flag, the event flag and the method name.
 */
package com.brivitro.framework.zmas.window.annotation;

public final class ZMASWindowApiClass {
    public String name;
    public Method method;

    public ZMASWindowApiClass(String name, Method method) {
        this.name = name;
        this.method = method;
    }

    public static final class Method {
        /**
         * 非同步OR同步
         */
        public boolean sync;
        /**
         * 是否为事件
         */
        public boolean event;
        /**
         * MethodName
         */
        public String name;
    }
}
