package com.brivitro.framework.zmas.cat.constants;

/**
 * How grave a recorded error is: a page that failed to load is an ERROR, one left with an error
 * still showing a WARN.
 */
public enum ErrorLevelEnum {
    WARN,
    ERROR
}
