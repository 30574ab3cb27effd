/*
 * Receives JPush broadcasts and routes each one by its intent action. Custom messages either log
 * the user out or are re-broadcast inside the app. Arriving notifications play a feedback cue
 * chosen by the "type" in their EXTRA JSON. Opened notifications bring MainActivity forward and
 * then open the screen or run the action that the EXTRA names, or send a logged-out user to login.
 * bundleToString only builds the debug text logged for every broadcast.
 */
package com.brivitro.families.ztofamilies.business.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.brivitro.families.ztofamilies.AppLogger;
import com.brivitro.families.ztofamilies.business.account.ui.LoginFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameInfoActivity;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.families.ztofamilies.business.webview.WebActivity;
import com.brivitro.families.ztofamilies.ComplainOrderAction;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.WxDepotNotifier;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.ExpressOrderAction;
import com.brivitro.families.ztofamilies.AppConfig;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器, 系统收到消息后的派发点
 */
@NBSInstrumented
public class CustomMsgReceiver extends BroadcastReceiver {

    /**
     * Expects a non-null bundle. NOTIFICATION_ID is read with getInt and CONNECTION_CHANGE with
     * getBoolean to match the types they are stored as, and every other key is read with
     * getString.
     */
    public static String bundleToString(Bundle _bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : _bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + _bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + _bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA adds nothing to the text, it only logs a note.
                if (TextUtils.isEmpty(_bundle.getString("cn.jpush.android.EXTRA"))) {
                    AppLogger.info("JIGUANG", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(_bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON entry gets its own line under the EXTRA key, so EXTRA
                        // {"type":"message","value":"7"} gives "key:cn.jpush.android.EXTRA, value:
                        // [type - message]" and "... [value - 7]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON is logged and skipped, and the text built from the
                    // other keys is still returned.
                    AppLogger.error("JIGUANG", "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + _bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // bundleToString runs for every action before dispatch, so it must cope with whatever
        // extras JPush sends.
        AppLogger.debug("JIGUANG", "[CustomMsgReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            AppLogger.debug("JIGUANG", "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            AppLogger.debug("JIGUANG", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
            // A non-empty content type marks a control message, which is handled here and not
            // forwarded to the app.
            if (!StringUtils.isEmpty(contentType)) {
                handleContentType(context, contentType);
            } else {
                forwardCustomMessage(context, bundle);
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            AppLogger.debug("JIGUANG", "[MyReceiver] 接收到推送下来的通知");
            AppLogger.debug("JIGUANG", "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            //解析extra
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            if (!JsonUtils.isEmpty(extra)) {
                try {
                    JSONObject extraJson = NBSJSONObjectInstrumentation.init(extra);
                    String type = extraJson.optString("type");
                    // Only these three types play a cue, each with its own number; any other type,
                    // or an EXTRA without "type" (optString gives ""), plays nothing.
                    if ("wxUserNotifyDepot".equals(type)) {
                        ScanFeedback.getInstance(context).play(44);
                    } else if ("sendExpressOrder".equals(type)) {
                        ScanFeedback.getInstance(context).play(50);
                    }else if ("complainWorkOrder".equals(type)) {
                        ScanFeedback.getInstance(context).play(51);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.error("[CustomMsgReceiver] parseExtra failed data:", "extras", e);
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            AppLogger.debug("JIGUANG", "[MyReceiver] 用户点击打开了通知");
            String value = bundle.getString("cn.jpush.android.EXTRA");
            if (TextUtils.isEmpty(value)) {
                return;
            }

            // This is a plain substring test, not a JSON check, so malformed JSON can still pass
            // it and fail inside handleNotificationExtra.
            if (value.contains("type") && value.contains("value")) {
                if (UserManager.getInstance().isLoggedIn()) {
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    // NEW_TASK is needed because the context here is not an Activity. CLEAR_TOP
                    // reuses the existing MainActivity, so the screen opened next stacks on top of
                    // it.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                    try {
                        // Runs after MainActivity is started, so the detail screen it opens sits
                        // above the main screen. A JSONException, for example from a missing
                        // "value", is printed and ignored.
                        handleNotificationExtra(context, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // 未登录时跳转到登录页
                    new AccountHelper().navigateToLogin(LoginFragment.TAG);
                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            AppLogger.debug("JIGUANG", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            AppLogger.verbose("JIGUANG", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);

        } else {
            AppLogger.debug("JIGUANG", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    public final void handleContentType(Context context, String contentType) {
        // Only "exitByUpdatePassword" is acted on, and it logs out only a logged-in user; every
        // other content type is ignored.
        switch (contentType) {
            case "exitByUpdatePassword":
                if (UserManager.getInstance().isLoggedIn()) {
                    UserManager.getInstance().logout(context);
                }
        }
    }

    public final void forwardCustomMessage(Context context, Bundle bundle) {
        // When AppConfig reports status 0, custom messages are dropped and nothing is broadcast.
        if (AppConfig.getInstance().getStatus() == 0) {
            return;
        }
        String message = bundle.getString("cn.jpush.android.MESSAGE");//获取消息内容
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");//获取附加字段

        Intent msgIntent = new Intent("com.brivitro.families.ztofamilies.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        // The trim check also rejects EXTRA made only of whitespace.
        if (!StringUtils.isEmpty(extraJson) && extraJson.trim().length() > 0) {
            try {
                JSONObject extraJsonObject = NBSJSONObjectInstrumentation.init(extraJson);
                // Extras are attached only when they parse to a non-empty JSON object. Invalid
                // JSON drops the extras but still sends the message.
                if (extraJsonObject.length() > 0) {
                    msgIntent.putExtra("extras", extraJson);
                }
            } catch (JSONException e) {

            }
        }
        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

    /**
     * 处理推送通知中的额外数据
     *
     * @param context 上下文
     * @param value   通知附加字段对应的数据
     */
    public void handleNotificationExtra(Context context, String value) throws JSONException {
        // "type" uses optString and may be "", but "value" uses getString, so a missing "value"
        // throws JSONException to the caller.
        JSONObject values = NBSJSONObjectInstrumentation.init(value);
        final String type = values.optString("type");
        final String subValue = values.getString("value");
        if ("message".equals(type) || "publish".equals(type)) {
            // Needs a current user for the depot code; onReceive calls this only when logged in.
            // For {"type":"message","value":"12"}, the URL ends with
            // "type=announcement&id=12&depotCode=" followed by the user's depot code.
            final String url = "https://terminal-web.example/supermarket/messageDetails.html?" +
                    "type=announcement&id=" + subValue + "&depotCode=" + UserManager.getInstance()
                    .getCurrentUser().getDepotCode();
            AppLogger.debug("JIGUANG", url);
            WebActivity.startWithUrl(context, url);
        } else if ("storeapprove".equals(type)) {
            MarketRealNameInfoActivity.start(context, Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if ("smscount".equals(type)) {
            SmsManagementActivity.start(context);
        } else if ("complainWorkOrder".equals(type)) {
            new ComplainOrderAction().submit(subValue);
        } else if ("wxUserNotifyDepot".equals(type)) {
            new WxDepotNotifier().notifyDepot();
        } else if ("sendExpressOrder".equals(type)) {
            // Types that match no branch open nothing.
            new ExpressOrderAction().submit();
        }
    }

}
