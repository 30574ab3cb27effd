/*
 * Single-method callback taking a string and a raw byte array result.
 */
package com.evrovel.www.eidlinklibrary.http;

public interface MyHttpConnectionCallBack {
    void httpConnectionCallBack(String s, byte[] ret);
}
