/*
 * Forwards push message JSON to a web page and wraps push-service setup and alias calls. The
 * single instance binds to the first DWebView given and keeps it until destroy() clears both
 * static fields. The static JPush helpers do not use the instance.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import cn.jpush.android.api.JPushInterface;

import wendu.dsbridge.DWebView;

public class MessageManager {

    private static MessageManager mMssageManager;
    private static DWebView mWebView;
    public static String TAG = "MessageManager";


    private  MessageManager(DWebView webView){
        mWebView = webView;

    }


    /**
     * The webView argument takes effect only on the first call after start or after destroy().
     */
    public static MessageManager getInstance(DWebView webView){

        synchronized (MessageManager.class){
            if(mMssageManager == null){
                mMssageManager = new MessageManager(webView);
            }
        }

        return mMssageManager;
    }

    public static void destroy(){

        mWebView = null;
        mMssageManager = null;
    }


    public boolean callJs(String ckmessageJson){
        // Returns false once destroy() has run, so callers can tell the message was not delivered.
        if((mMssageManager!=null) && (mWebView != null) ){

            mWebView.callHandler("APNSPushNotification",new Object[]{ckmessageJson});
            return true;
        }else {
            return false;
        }

    }



    public static void setAlias(Context context, String alias){
        JPushInterface.setAlias(context, -1, alias);
    }

    public static void deleteAlias(Context context){

        JPushInterface.deleteAlias(context, -1);
    }

    public static void init(Context context){

        String string = "isdebug:"+isDebug(context);
        // Push-service debug mode follows whether the build is debuggable.
        JPushInterface.setDebugMode(isDebug(context));
        JPushInterface.init(context);

        JPushInterface.setLatestNotificationNumber(context, 1000);
    }

    private static boolean isDebug(Context ctx) {
        // Reads the FLAG_DEBUGGABLE bit from the manifest-derived application info.
        if (ctx.getApplicationInfo() != null && (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            return true;
        else
            return false;
    }

}
