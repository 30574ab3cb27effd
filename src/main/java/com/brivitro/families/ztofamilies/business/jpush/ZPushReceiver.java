/*
 * Receives push messages and turns them into app actions. Opened notifications reach dispatchPush
 * as clicks, while arrivals and plain messages reach it as not clicked; handleMessage first
 * reports the message id and lets handleSilentPush take silent_ types. dispatchPush parses the
 * extras through parseExtras and records the type and value. It then either caches rn_dispatch_
 * pushes and forwards them over the notify channel, or switches on the type to open a page, play a
 * feedback sound, log out or open the login page. Login state decides most branches.
 */
package com.brivitro.families.ztofamilies.business.jpush;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.LoginFragment;
import com.brivitro.families.ztofamilies.business.guide.view.SplashActivity;
import com.brivitro.families.ztofamilies.business.message.view.MessageCenterActivity;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.framework.push.LegoPushReceiver;
import com.brivitro.framework.push.PushNotificationMessage;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZPushReceiver extends LegoPushReceiver {

    /**
     * 执行
     *
     * @param context
     * @param notifyMessage
     * @param isClick
     */
    public final void dispatchPush(PushNotificationMessage notifyMessage, Context context, boolean isClick) {
        // A null message or empty extras gives null here, and the push is then dropped without any
        // action.
        ZPushParamsExtrsBean bean = parseExtras(notifyMessage);
        if (null != bean) {
            String type = bean.getType();
            String value = bean.getValue();
            boolean ifLogin = UserManager.getInstance().isLogin();
            if (TextUtils.isEmpty(type)) return;
            // Every push with a non-empty type is reported, including types that the switch below
            // ignores.
            AnalyticsReporter.trackPush(type, value);
            // Because matches must fit the whole type, this acts as a prefix test on type, while
            // value only has to contain the marker somewhere. Such pushes act only on click and
            // always return before the switch.
            if (type.matches("^rn_dispatch_.*") || (!TextUtils.isEmpty(value) && value.contains("rn_dispatch_"))) {
                if (isClick) {
                    if (ifLogin) {
                        // When the app is not in the foreground the splash opens first, and the
                        // data is still cached and posted afterwards.
                        if (!isAppForeground(context)) {
                            openSplashActivity(context);
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("write_time", System.currentTimeMillis());
                        map.put("type", type);
                        map.put("value", value);
                        map.put("url", bean.getUrl());
                        // The same map is stored as JSON under ZPUSH_RN_CACHE_INFO, with
                        // write_time in epoch milliseconds, and is also posted to
                        // ZPUSH_RN_DISPATCH.
                        SpHelper.put("ZPUSH_RN_CACHE_INFO", JsonUtils.toJson(map));
                        ZMASNotifyManager.getInstance().post("ZPUSH_RN_DISPATCH", map);
                    } else {
                        openLoginPage();
                    }
                }
                return;
            }
            // Types not named below pass through with no action. In the login-gated cases a
            // logged-out user is sent to login even when the push only arrived, while a logged-in
            // user is navigated only on click.
            switch (type) {
                case "STORE_AUTH":
                case "STORE_QUIT":
                case "STORE_MARGIN":
                case "STORE_RENOVATION":
                case "STORE_COOPERATION_SITE":
                case "emergencyNotice":
                case "WORK_ORDER":  //新工单任务


                case "WEAK_PASSWORD"://弱密码修改

                case "HEADQUARTERS_PUBLISH"://总部发布新任务

                    if (ifLogin) {
                        if (isClick) {
                            RouterManager.getInstance().build("TODO_TASK_LIST").navigation();
                        }
                    } else {
                        openLoginPage();
                    }
                    break;
                case "exitByUpdatePassword":
                    // A click or an arrival both log out an existing session; nothing happens when
                    // already logged out.
                    if (ifLogin) {
                        UserManager.getInstance().logout(context);
                    }
                    break;
                case "smscount":
                    if (ifLogin) {
                        if (isClick) {
                            SmsManagementActivity.start(context);
                        }
                    } else {
                        openLoginPage();
                    }
                    break;
                case "temClosedStatus":
                case "allowanceArrive":
                case "settlementCooperation":
                case "taxRegisterStatus":
                case "storeTransferPush":
                    if (ifLogin) {
                        if (isClick) {
                            MessageCenterActivity.launch(context);
                        }
                    } else {
                        openLoginPage();
                    }
                    break;
                case "publish":
                case "message":
                    if (ifLogin) {
                        if (isClick) {
                            CurrentUserInfo info = UserManager.getInstance().getCurrentUserInfo();
                            // Missing user info yields an empty depot code; value is used as the
                            // announcement id.
                            ZtoWebActivity.startWithUrl(context, "https://h5.example/#/messageDetails?type=announcement&id=" + value + "&depotCode=" + (info != null ? info.getDepotCode() : ""));
                        }
                    } else {
                        openLoginPage();
                    }
                    break;
                case "storeQuitStatus":
                    if (ifLogin) {
                        if (isClick) {
                            openStoreStatusPage();
                        }
                    } else {
                        openLoginPage();
                    }
                    break;
                case "cuiTiNotify":
                    if (ifLogin) {
                        if (isClick) {
                            RouterManager.getInstance().build("outbound.NEED_URGED").navigation();
                        }
                    } else {
                        openLoginPage();
                    }
                    break;
                // The last four types skip the login check. A click opens a page (the work-order
                // types pass value as tid), while an arrival plays a feedback sound picked by a
                // type-specific number.
                case "workOrderWillTimeOut":
                    if (isClick) {
                        LegoReactRouter.getInstance().open("https://rn.example/supermarket/index.html?platform=android&navTitle=工单详情&moduleName=ComplaintWorkDetailPage&hideNav=true&tid=" + value);
                    } else {
                        ScanFeedback.getInstance(context).play(61);
                    }
                    break;
                case "complainWorkOrder"://售后工单任务推送

                    if (isClick) {
                        LegoReactRouter.getInstance().open("https://rn.example/supermarket/index.html?platform=android&navTitle=工单详情&moduleName=ComplaintWorkDetailPage&hideNav=true&tid=" + value);
                    } else {
                        ScanFeedback.getInstance(context).play(51);
                    }
                    break;
                case "sendExpressOrder":
                    if (isClick) {
                        LegoReactRouter.getInstance().open("https://rn.example/sendpost/index.html?platform=android&navTitle=寄件&moduleName=HomePage&hideNav=true");
                    } else {
                        ScanFeedback.getInstance(context).play(50);
                    }
                    break;
                case "wxUserNotifyDepot":
                    if (isClick) {
                        RouterManager.getInstance().build("outbound.TAKE_REMIND").navigation();
                    } else {
                        ScanFeedback.getInstance(context).play(44);
                    }
                    break;

            }
        }
    }

    /**
     * 处理透传短息
     *
     * @param notifyMessage
     * @return
     */
    public final boolean handleSilentPush(PushNotificationMessage notifyMessage) {
        boolean isSilent = false;
        try {
            // Any exception here, such as unparsable extras, a missing type key or a non-string
            // type, is caught, and the message then counts as not silent.
            JSONObject json = new JSONObject(notifyMessage.notificationExtras);
            String type = (String) json.get("type");
            // For silent_ types every JSON key is copied into the map with its value unchanged and
            // posted to ZPUSH_UNVARNISHED_MESSAGE.
            if (!TextUtils.isEmpty(type) && type.startsWith("silent_")) {
                Iterator<String> iterator = json.keys();
                Map<String, Object> map = new HashMap<>();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    map.put(key, json.get(key));
                }
                ZMASNotifyManager.getInstance().post("ZPUSH_UNVARNISHED_MESSAGE", map);
                isSilent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSilent;
    }


    /**
     * 门店状态
     */
    public final void openStoreStatusPage() {
        LegoReactRouter.getInstance().open("https://rn.example/lifecycle/index.html?platform=android&navTitle=门店状态&moduleName=StoreStatusPage&hideNav=true");
    }


    public final void openSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context; REORDER_TO_FRONT
        // brings an existing splash forward instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final boolean isAppForeground(Context context) {
        boolean isAppForeground = false;
        // Any failure, such as a missing process list or a missing service, leaves the result false,
        // so the caller opens the splash.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            // Every process is scanned, and the flag is set when one has this package name and
            // foreground importance.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                String tempPackageName = process.processName;
                if (!TextUtils.isEmpty(tempPackageName) && tempPackageName.equals(context.getPackageName())
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.e("info", "topActivity>>>" + tempPackageName);
                    isAppForeground = true;
                }
            }
        } catch (Exception ex) {
        }
        return isAppForeground;
    }

    public final void openLoginPage() {
        //执行登录
        AccountHelper loginHelper = new AccountHelper();
        loginHelper.navigateToLogin(LoginFragment.TAG);
    }

    public final ZPushParamsExtrsBean parseExtras(PushNotificationMessage notifyMessage) {
        if (null == notifyMessage) {
            return null;
        }
        String extras = notifyMessage.notificationExtras;

        if (TextUtils.isEmpty(extras)) {
            return null;
        }
        // The parser's result is returned as is; dispatchPush treats null as nothing to do.
        return JsonUtils.fromJson(extras, ZPushParamsExtrsBean.class);
    }

    /**
     * 推送消息 打开 的一些处理
     *
     * @param context
     * @param notifyMessage
     */
    @Override
    public void handleNotifyMessageOpened(Context context, PushNotificationMessage notifyMessage) {
        Logger.debug("ZPushReceiver", "------zpush---onNotifyMessageOpened----" + notifyMessage.toString());
        // Of the three handlers only this one passes isClick true, so only opened notifications
        // navigate.
        dispatchPush(notifyMessage, context, true);
    }

    /**
     * 推送消息 到来 的一些处理
     *
     * @param context
     * @param notifyMessage
     */
    @Override
    public void handleNotifyMessageArrived(Context context, PushNotificationMessage notifyMessage) {
        Logger.debug("ZPushReceiver", "------zpush---onNotifyMessageArrived----" + notifyMessage.toString());
        // On arrival the navigation branches do nothing, but login prompts, logout and feedback
        // sounds still run.
        dispatchPush(notifyMessage, context, false);
    }

    @Override
    public void handleMessage(Context context, PushNotificationMessage notifyMessage) {
        Logger.debug("ZPushReceiver", "------zpush---onMessage----" + notifyMessage.toString());
        // The message id is reported before the silent check, so silent messages are reported too.
        PushConfig.getInstance().reportMessage(notifyMessage.msgId, "", 1, "mqtt");//上报msgID
        // A silent message stops here and never reaches dispatchPush.
        if (handleSilentPush(notifyMessage)) return;
        dispatchPush(notifyMessage, context, false);
    }

}
