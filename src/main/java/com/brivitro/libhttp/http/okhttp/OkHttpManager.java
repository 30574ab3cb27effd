/*
 * Keeps no fields; building an instance needs only an Android Context argument.
 */
package com.brivitro.libhttp.http.okhttp;

import android.content.Context;

public class OkHttpManager {

    public OkHttpManager(Context context) {
    }

}
