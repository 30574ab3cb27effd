/*
 * Holds network settings in static state: the base URL lives in Constants.baseUrl, and init stores
 * a Context that TxH5Service reads back. getContext returns null until init has run.
 */
package com.lannelia.base.net;

import android.content.Context;

import com.lannelia.base.Constants;

public class BaseNet {

    private static Context context;
    public static String getBaseUrl(){
        return Constants.baseUrl;
    }

    public static void setBaseUrl(String baseUrl){
        Constants.baseUrl = baseUrl;
    }


    public static void init(Context context){
        BaseNet.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
