/*
 * Holds no state; its constructor takes an Android Context and stores nothing.
 */
package com.brivitro.libhttp.http.okhttp.ssl;

import android.content.Context;

public class SSLHelper {
    public SSLHelper(Context context) {
    }
}
