/*
 * Gets the results of JPush tag, tag-check, alias and mobile-number operations. Each of the four
 * overrides first hands the context and JPushMessage to the shared JPushResultHandler singleton,
 * then calls the superclass method. Callers that started those operations therefore get their
 * results through that handler.
 */
package com.brivitro.families.ztofamilies.business.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.brivitro.families.ztofamilies.JPushResultHandler;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(final Context context, final JPushMessage jPushMessage) {
        JPushResultHandler.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(final Context context, final JPushMessage jPushMessage) {
        JPushResultHandler.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(final Context context, final JPushMessage jPushMessage) {
        JPushResultHandler.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(final Context context,
                                             final JPushMessage jPushMessage) {
        JPushResultHandler.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
