package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

/** The message that a backend answer's status code shows: the server's own, else the code's. */
public final class ErrorMessageUtil {

    private ErrorMessageUtil() {
    }

    public static String getMessage(String statusCode, String message) {
        return TextUtils.isEmpty(message) ? "请求失败(" + statusCode + ")" : message;
    }
}
