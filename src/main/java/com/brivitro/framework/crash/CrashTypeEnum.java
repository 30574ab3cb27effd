package com.brivitro.framework.crash;

/** What crashed: the Java code, the native code, or the app stopped answering (ANR). */
public enum CrashTypeEnum {
    JAVA,
    NATIVE,
    ANR
}
