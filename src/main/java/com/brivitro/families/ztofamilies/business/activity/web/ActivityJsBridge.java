/*
 * Receives calls from page JavaScript inside a WebView and passes them on to an ActivityCallback.
 * Both exchange methods parse the JSON payload into SmsJsActivityBean, set its record flag and
 * hand it to onExchangeMessages, while inviteUser forwards with no data. A null callback, a null
 * payload or a payload that parses to null makes the call do nothing.
 */
package com.brivitro.families.ztofamilies.business.activity.web;

import android.webkit.JavascriptInterface;

import com.brivitro.families.ztofamilies.ActivityCallback;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.business.activity.mvvm.model.SmsJsActivityBean;

public class ActivityJsBridge {

    public ActivityCallback callback;

    public ActivityJsBridge(ActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * Callable from a page once the bridge is added to a WebView. Such calls run on the WebView's
     * bridge thread rather than the main thread, so the callback runs there too; record is set to
     * false here.
     */
    @JavascriptInterface
    public void exchangeMessages(String shuju) {
        if (callback!=null&&shuju!=null) {
            SmsJsActivityBean smsJsActivityBean = JsonUtils.fromJson(shuju,SmsJsActivityBean.class);
            if (smsJsActivityBean!=null) {
                smsJsActivityBean.setRecord(false);
                callback.onExchangeMessages(smsJsActivityBean);
            }
        }
    }

    /**
     * Same path as exchangeMessages. The record flag set to true is the only difference the
     * callback sees.
     */
    @JavascriptInterface
    public void exchangeMessagesRecord(String shuju) {
        String messageNumber;
        String 召回礼包短信 = "exchangeMessages:shuju "+shuju;
        if (callback!=null&&shuju!=null) {
            SmsJsActivityBean smsJsActivityBean = JsonUtils.fromJson(shuju,SmsJsActivityBean.class);
            messageNumber = "exchangeMessages: "+(smsJsActivityBean!=null?smsJsActivityBean.getMessageNumber():null);
            if (smsJsActivityBean!=null) {
                smsJsActivityBean.setRecord(true);
                callback.onExchangeMessages(smsJsActivityBean);
            }
        }
    }
    @JavascriptInterface
    public void inviteUser() {//邀请好友
        if (callback != null) {
            callback.onInviteUser();
        }
    }
}
