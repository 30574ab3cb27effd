/*
 * Handles a tap on a pushed notification: this invisible activity builds a PushNotificationMessage
 * from the launching intent, reports a receipt, hands the message to the configured listener, logs
 * a tracking event and finishes at once. Data is read from up to three intent sources in a fixed
 * order. These are the bundle keys or data URI in parseOppoData, then the "notificationExtras"
 * string extra, then the "key_message" serializable. Each later source that is present overwrites
 * message.notificationExtras, so the last one found wins. Each receipt is sent through
 * PushConfig.reportMessage, either directly or through reportReceipt.
 */
package com.brivitro.framework.push.base;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.PushListener;
import com.brivitro.families.ztofamilies.PushLog;
import com.brivitro.families.ztofamilies.PushUtils;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.framework.push.PushNotificationMessage;
import com.brivitro.framework.push.base.bean.MiPushMessage;
import com.brivitro.framework.push.base.bean.ReceiptNotification;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 接收各个厂商推送下来的通知点击消息
 */

public class LegoPushMessageActivity extends Activity {
    /**
     * Holds the last "notificationExtras" string extra seen by any instance. It is set only on
     * that path, not by the bundle, URI or key_message paths.
     */
    public static String notificationExtras;
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Everything is inside a Throwable catch so that bad JSON or a bad cast still reaches finish()
    // instead of leaving a blank activity open.
    try {
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

      PushLog.log("LegoPushMessageActivity, begin");
      PushNotificationMessage message = new PushNotificationMessage();
      // Runs first so that the extra-based paths below can replace the notificationExtras it sets.
      parseOppoData(message);
      String extra = getIntent().getStringExtra("notificationExtras");
      if (extra != null) {
        message.notificationExtras = extra;
        notificationExtras = extra ;
        ReceiptNotification receiptNotification = new Gson().fromJson(extra, ReceiptNotification.class);
        if (receiptNotification != null) {
          // The channel for the receipt comes from the JSON itself. reportReceipt parses the same
          // string again and skips the report when it has no message id.
          reportReceipt(extra, receiptNotification.getLegoChannel());
        }
      }
      Serializable extraSerializable = getIntent().getSerializableExtra("key_message");
      if (extraSerializable != null) {
        // The content of this message replaces any earlier notificationExtras. Its msgId stays
        // null if the content carries none, and the report below is still sent with the fixed
        // channel label.
        MiPushMessage pushMessage = PushUtils.toMiPushMessage(extraSerializable);
        message.notificationExtras = pushMessage.content;
        ReceiptNotification receiptNotification = new Gson().fromJson(pushMessage.content, ReceiptNotification.class);
        if (receiptNotification != null) {
          message.msgId = receiptNotification.getMsgId();
        }
        //回执上报
        PushConfig.getInstance().reportMessage(message.msgId, null, 2, "xiaomi");
      }

      PushListener pushListener = PushConfig.getInstance().getListener();
      if (pushListener != null) {
        // The listener receives the fully assembled message, with this activity as its context.
        pushListener.onMessageClick(this, message);
      }

      PushLog.log("LegoPushMessageActivity, end and notificationExtras=" + message.notificationExtras);
      EventTracker.track("zpush_open_msg", EventTracker.createEvent(PushConfig.configKey, PushUtils.toJson(message)));
      finish();
    } catch (Throwable e) {
      e.printStackTrace();
      PushLog.log("LegoPushMessageActivity, error and message=" + e.getMessage());
      finish();
    }
  }

  //OPPO点击通知消息回调
  public boolean parseOppoData(PushNotificationMessage message) {
    if (getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      //extras内容方式透传
      Set<String> keySet = bundle.keySet();
      if (keySet != null && keySet.contains("legoChannel") && "4".equals(bundle.getString("legoChannel"))) {
        Map<String, String> oppoMap = new HashMap<>();

        for (String key : keySet) {
          // Bundle.getString gives null for values that are not strings, so such keys are stored
          // with a null value.
          oppoMap.put(key, bundle.getString(key));
        }

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        //此时notificationExtras为OPPO推送回调的详细内容
        message.notificationExtras = gson.toJson(oppoMap);
        reportReceipt(message.notificationExtras, "oppo");
        PushLog.log("LegoPushMessageActivity, parseOPPOData called and newOppo=" + oppoMap.toString());
        return true;
      }

      //旧方式：通过uri的notificationExtras参数透传
      Uri uri = getIntent().getData();
      if (null != uri) {
        String oppoNewKey = uri.getQueryParameter("notificationExtras");
        if (oppoNewKey != null) {
          message.notificationExtras = oppoNewKey;
          reportReceipt(message.notificationExtras, "oppo");
          PushLog.log("LegoPushMessageActivity, parseOPPOData called and oldOppo=" + oppoNewKey);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Parses the JSON only to get its message id and reports nothing when the id is empty or null.
   * Parse errors, for example a JsonSyntaxException on malformed text, are caught and only
   * printed.
   */
  public final void reportReceipt(String notificationExtras, String legoChannel) {
    try {
      ReceiptNotification receiptNotification = new Gson().fromJson(notificationExtras, ReceiptNotification.class);
      if (receiptNotification != null && !TextUtils.isEmpty(receiptNotification.getMsgId())) {
        PushConfig.getInstance().reportMessage(receiptNotification.getMsgId(), null, 2, legoChannel);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

}
