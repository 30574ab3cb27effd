/*
 * Registers this device with the push backend and manages that registration. The constructor picks
 * a vendor push channel from the device manufacturer, then starts the MQTT channel or the default
 * push manager. register() stores the tags and callback and starts an attempt through
 * registerInternal(). Each failure schedules another attempt one minute later, and the attempts
 * stop once registration succeeds or unregister() runs. A successful registration saves the user
 * id and backend register id, which the message, badge and unregister calls then send.
 * Notification events from the vendor channel are re-sent as a broadcast restricted to this app's
 * package.
 */
package com.brivitro.framework.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.DefaultPushChannel;
import com.brivitro.families.ztofamilies.DefaultPushManager;
import com.brivitro.families.ztofamilies.DelayedTaskScheduler;
import com.brivitro.families.ztofamilies.JsonUtils3;
import com.brivitro.families.ztofamilies.MessageListCallback;
import com.brivitro.families.ztofamilies.OppoPush;
import com.brivitro.families.ztofamilies.PushChannel;
import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.PushLog;
import com.brivitro.families.ztofamilies.PushNotificationListener;
import com.brivitro.families.ztofamilies.PushPreferences;
import com.brivitro.families.ztofamilies.PushRepository;
import com.brivitro.families.ztofamilies.PushSessionManager;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.ReadMessageCallback;
import com.brivitro.families.ztofamilies.RegisterBrandParams;
import com.brivitro.families.ztofamilies.RegisterCallback;
import com.brivitro.families.ztofamilies.ServerBadgeCallback;
import com.brivitro.families.ztofamilies.SetBadgeCallback;
import com.brivitro.families.ztofamilies.UnregisterCallback;
import com.brivitro.families.ztofamilies.VivoPush;
import com.brivitro.framework.push.base.bean.GetMessage;
import com.brivitro.framework.push.base.bean.PushMessage;
import com.brivitro.framework.push.base.bean.PushRegister;
import com.brivitro.framework.push.base.bean.PushUnregister;
import com.brivitro.framework.push.base.bean.ReadMessage;
import com.brivitro.framework.push.base.bean.SetBadge;
import com.brivitro.huawei.push.HuaweiPush;
import com.brivitro.xiaomi.push.XiaomiPush;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class PushHelper {
  /**
   * Preference keys for the persisted register id and user id; getRegisterId() and getUserId()
   * read them when the in-memory value is empty.
   */
  public static final String KEY_REGISTER_ID = "KEY_ZPUSH_REGISTER_ID";
  public static final String USER_ID = "ZPUSH_USER_ID";
  /**
   * Retry delay in milliseconds: 60 * 1000 = 60,000, so one minute between failed registration
   * attempts.
   */
  private static final int ONE_MIN = 60 * 1000;
  /**
   * Set by register() and cleared by unregister(); doActionAfterJpush() and
   * registerAfterBrandRegSuccess() do nothing while it is false, so a vendor token that arrives
   * early starts no request.
   */
  private volatile boolean mRegisterCalled = false;
  /**
   * registerInternal() proceeds if either retry flag is true, and both are cleared on success.
   * Only this flag decides whether a failure schedules a retry, so a failed attempt started only
   * by the vendor-token flag is not retried.
   */
  private volatile Boolean mNeedRetryFlag = true;
  //第一次注册接口没有拿到厂商token，在厂商token回来后立刻重试一次注册接口
  private volatile boolean mNeedRetryRegAfterBrandReg = false;
  /**
   * Supplied by register(); besides receiving results, it gives the user id read at the start of
   * each attempt.
   */
  private RegisterCallback mPushRegisterListener;
  private String mZPushRegisterId;
  private String mUserId;
  private List<String> mTags;
  /**
   * Null when the manufacturer matches no handled brand, or when PushConfig disables the OPPO or
   * vivo channel.
   */
  @Nullable
  private final PushChannel mChannelPush;
  private final PushRepository mPushRepository;
  /**
   * Each of the three events is forwarded unchanged, and the callback name becomes the broadcast's
   * actionType extra.
   */
  private final PushNotificationListener mPushListener = new PushNotificationListener() {
    @Override
    public void onNotifyMessageArrived(Context context, PushNotificationMessage message) {
      sendBroadcast(message, "onNotifyMessageArrived");
    }

    @Override
    public void onNotifyMessageOpened(Context context, PushNotificationMessage message) {
      sendBroadcast(message, "onNotifyMessageOpened");
    }

    @Override
    public void onMessage(Context context, PushNotificationMessage message) {
      sendBroadcast(message, "onMessage");
    }
  };

  /**
   * The repository is created first, and the default push is started whether or not a vendor
   * channel was found.
   */
  public PushHelper(Application application, boolean test) {
    mPushRepository = new PushRepository(test);
    mChannelPush = getChannelPush(application, test);
    if (mChannelPush != null) {
      mChannelPush.init();
    } else {
      PushLog.log("PushHelper, getChannelPush return null");
      EventTracker.track("get_push_channel", EventTracker.createEvent("legoChannel", "未得到厂商渠道channel，不属于4大厂商"));
    }

    initDefaultPush(application, test);
  }

  private void clearRegisterId() {
    mUserId = null;
    mZPushRegisterId = null;
    PushPreferences.getInstance().remove(USER_ID);
    PushPreferences.getInstance().remove(KEY_REGISTER_ID);
  }

  /**
   * brandExtra is not read here. Example: brand "xiaomi", token "abc", MQTT on gives pushBrand
   * "xiaomi" and brandRegId {xiaomi=abc, mqtt=""}. An empty token with MQTT on gives pushBrand
   * "mqtt" and {mqtt=""}. An empty token with MQTT off leaves pushBrand unset and the map empty.
   * Tags are always sent again as JSON under "tag".
   */
  private PushRegister createPushRegister(String userId, String brand, String brandRegId, String brandExtra, List<String> tags) {
    PushRegister pushRegister = new PushRegister();
    pushRegister.userId = userId;
    pushRegister.tags = tags;
    Map<String, String> brandRegIdMap = new HashMap<>();
    if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(brandRegId)) {
      pushRegister.pushBrand = brand;
      pushRegister.pushRegId = brandRegId;
      brandRegIdMap.put(brand, brandRegId);
    } else {
      if (PushConfig.getInstance().isMqtt()) {
        pushRegister.pushBrand = "mqtt";
        pushRegister.pushRegId = "";
      }
    }
    if (PushConfig.getInstance().isMqtt()) {
      brandRegIdMap.put("mqtt", "");
    }
    pushRegister.brandRegId = brandRegIdMap;

    Map<String, Object> extraParams = new HashMap<>();
    extraParams.put("tag", JsonUtils3.toJson(tags));

    pushRegister.extraParams = extraParams;
    return pushRegister;
  }

  @Nullable
  private PushChannel getChannelPush(Application application, boolean test) {
    String manufacturer = Build.MANUFACTURER.toLowerCase();
    PushLog.log("PushHelper, getChannelPush called and manufacturer=" + manufacturer);
    EventTracker.track("get_push_channel", EventTracker.createEvent("legoChannel", "厂商手机品牌：" + manufacturer));
    if (TextUtils.isEmpty(manufacturer)) {
      return null;
    }
    switch (manufacturer) {
      case "huawei":
      case "honor":
        return new HuaweiPush(application, test);
      case "xiaomi":
        return new XiaomiPush(application, test);
      case "oppo":
      case "oneplus":
        if (PushConfig.getInstance().isOppo()) {
          return new OppoPush(application, test);
        }
        return null;
      case "vivo":
      case "realme":
        if (PushConfig.getInstance().isVivo()) {
          return new VivoPush(application, test);
        }
        return null;
      default:
        return null;
    }
  }

  /**
   * With an empty actionName, the map records the unregister outcome text instead of an action
   * name. The failure message is added only when it is non-empty.
   */
  private Map<String, Object> getLogMap(String actionName, boolean unregisterResult, String msg) {
    Map<String, Object> logMap = new HashMap<>();
    logMap.put("userId", mUserId);
    logMap.put("zpush_brand_registerid", mZPushRegisterId);
    if (TextUtils.isEmpty(actionName)) {
      logMap.put("zpush_action_result", unregisterResult ? "注销成功" : "注销失败");
    } else {
      logMap.put("zpush_action_name", actionName);
    }
    if (!TextUtils.isEmpty(msg)) {
      logMap.put("zpush_unregister_failed", msg);
    }
    return logMap;
  }

  /**
   * The brand and brand token are read from the PushConfig statics at call time, not passed in.
   */
  private Map<String, Object> getRegisterBrandMap(String userId, String plusInfo, String registerMsg) {
    Map<String, Object> map = new HashMap<>();
    map.put("userId", userId);
    map.put("zpush_brand", PushConfig.BRAND);
    map.put("zpush_brandRegisterId", PushConfig.BRAND_REG_ID);
    map.put("extra", plusInfo);
    if (!TextUtils.isEmpty(registerMsg)) {
      map.put("zpush_register_msg", registerMsg);
    }
    return map;
  }

  /**
   * Without MQTT, an exception from starting DefaultPushManager is only printed, so construction
   * still completes.
   */
  private void initDefaultPush(Application application, boolean test) {
    if (PushConfig.getInstance().isMqtt()) {
      new DefaultPushChannel(application, test).init();
    } else {
      try {
        DefaultPushManager.getInstance().start();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Used by register(), the vendor-token hook, the JPush hook and the retry timer, so the flag
   * check at the top is the one gate for every attempt.
   */
  private void registerInternal() {
    if (!mNeedRetryFlag && !mNeedRetryRegAfterBrandReg) {
      PushLog.log("PushHelper, registerInternal called but not need retry");
      EventTracker.track("zpush_register", EventTracker.createEvent(PushConfig.BRAND, "无需重复注册推送 brandregistrationId:" + PushConfig.BRAND_REG_ID));
      return;
    }

    EventTracker.track("begin_request_register_push", EventTracker.createEvent(PushConfig.BRAND, "开始注册推送 brandregistrationId:" + PushConfig.BRAND_REG_ID + ",时间:" + System.currentTimeMillis()));

    PushLog.log("PushHelper, registerInternal called");
    // The user id is read once and captured, so the inner callback's getUserId() returns exactly
    // the id sent in this request.
    String userId = mPushRegisterListener != null ? mPushRegisterListener.getUserId() : null;
    String brandRegId = "手机厂商注册:---->" + PushConfig.BRAND_REG_ID;
    registerInternal(userId, PushConfig.BRAND, PushConfig.BRAND_REG_ID, PushConfig.BRAND_REG_EXTRA, mTags, new RegisterCallback() {
      @Override
      public void onSuccess(String brandRegId) {
        // Clearing both flags here makes later hook calls and pending retries return early until
        // register() or a new vendor token sets a flag again.
        mNeedRetryFlag = false;
        mNeedRetryRegAfterBrandReg = false;
        if (mPushRegisterListener != null) {
          mPushRegisterListener.onSuccess(brandRegId);
        }
        if (PushConfig.getInstance().isMqtt()) {
          DefaultPushManager.getInstance().onRegistered();
        }
      }

      @Override
      public void onFailure(String errMsg) {
        if (mPushRegisterListener != null) {
          mPushRegisterListener.onFailure(errMsg);
        }
        // The listener is told of every failure, even those that will be retried.
        retryRegister();
      }

      @Override
      public String getUserId() {
        return userId;
      }
    });
  }

  /**
   * If unregister() runs before the scheduled task fires, both flags are false and the delayed
   * registerInternal() returns without a request.
   */
  private void retryRegister() {
    if (!mNeedRetryFlag) {
      PushLog.log("PushHelper, retryRegister called but not need retry");
      return;
    }
    PushLog.log("PushHelper, retryRegister called");
    DelayedTaskScheduler.schedule(new Runnable() {
      @Override
      public void run() {
        registerInternal();
      }
    }, ONE_MIN);
  }

  /**
   * Setting the package and using the package name as category keep the intent inside this app.
   * Receivers must filter on this action and category and read actionType and
   * pushNotificationMessage.
   */
  private void sendBroadcast(PushNotificationMessage message, String actionType) {
    Context context = PushConfig.getInstance().getContext();
    Intent intent = new Intent();
    intent.setPackage(context.getPackageName());
    intent.setAction("com.brivitro.lego.intent.RECEIVE_MESSAGE");
    intent.addCategory(context.getPackageName());
    intent.putExtra("actionType", actionType);
    intent.putExtra("pushNotificationMessage", message);
    context.sendBroadcast(intent);
  }

  /**
   * Runs a registration attempt once JPush is ready, but only after register() was called and
   * while JPush is enabled in PushConfig.
   */
  public void doActionAfterJpush() {
    if (!mRegisterCalled) {
      PushLog.log("PushHelper, doActionAfterJpush called but ZPush register not called");
      return;
    }

    if (!PushConfig.getInstance().isJpushEnabled()) {
      PushLog.log("PushHelper, doActionAfterJpush called but jpush disable");
      return;
    }

    registerInternal();
  }

  /**
   * 获取所有消息
   */
  public void getAllMessage(boolean isSync, Long maxMessageId, MessageListCallback callback) {
    PushLog.log("PushHelper, getAllMessage called history=" + isSync + " messageId=" + maxMessageId);
    GetMessage getMessage = new GetMessage(isSync, mZPushRegisterId, maxMessageId);
    mPushRepository.getMessages(getMessage, new PushRepository.Callback<List<PushMessage>>() {
      @Override
      public void onFailure(@NonNull String errorMsg) {
        if (callback != null) {
          callback.onFailure();
        }
      }

      @Override
      public void onSuccess(@NonNull List<PushMessage> data) {
        if (callback != null) {
          callback.onSuccess(data);
        }
      }
    });
  }

  public PushNotificationListener getPushListener() {
    return mPushListener;
  }

  @NonNull
  public PushRepository getPushRepository() {
    return mPushRepository;
  }

  /**
   * Lazily restores the id saved by a successful registration. The result stays empty if none was
   * saved or unregister() cleared it.
   */
  public String getRegisterId() {
    if (TextUtils.isEmpty(mZPushRegisterId)) {
      mZPushRegisterId = PushPreferences.getInstance().getString(KEY_REGISTER_ID);
    }
    return mZPushRegisterId;
  }

  /**
   * 获取服务器角标数
   */
  public void getServerBadge(ServerBadgeCallback callback) {
    PushLog.log("PushHelper, getServerBadge called");
    mPushRepository.getServerBadge(getRegisterId(), new PushRepository.Callback<Integer>() {
      @Override
      public void onFailure(@NonNull String errorMsg) {
        if (callback != null) {
          callback.onFailure(errorMsg);
        }
      }

      @Override
      public void onSuccess(@NonNull Integer data) {
        if (callback != null) {
          callback.onSuccess(data);
        }
      }
    });
  }

  public String getUserId() {
    if (TextUtils.isEmpty(mUserId)) {
      mUserId = PushPreferences.getInstance().getString(USER_ID);
    }
    // Same lazy preference fallback as getRegisterId().
    return mUserId;
  }

  /**
   * 已读消息
   */
  public void readMessage(List<String> msgIds, ReadMessageCallback callback) {
    PushLog.log("PushHelper, readMessage called");
    if (msgIds == null || msgIds.size() == 0) {
      if (callback != null) {
        callback.onFailure("msgId is empty");
      }
      return;
    }
    try {
      List<Long> newMsgIds = new ArrayList<>();
      for (String msgId : msgIds) {
        newMsgIds.add(Long.parseLong(msgId.trim()));
      }
      ReadMessage readMessage = new ReadMessage(newMsgIds, mZPushRegisterId);
      mPushRepository.readMessage(readMessage, new PushRepository.Callback<Boolean>() {
        @Override
        public void onFailure(@NonNull String errorMsg) {
          if (callback != null) {
            callback.onFailure(errorMsg);
          }
        }

        @Override
        public void onSuccess(@NonNull Boolean data) {
          if (callback != null) {
            callback.onSuccess();
          }
        }
      });
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      if (callback != null) {
        callback.onFailure(throwable.getMessage());
      }
    }
  }

  /**
   * 上报回执消息
   */
  public void receiptMessage(String pushMessageId, String brandTraceId, int msgStatus, String brand) {
    PushLog.log("PushHelper, receiptMessage called msgId=" + pushMessageId + " brandTraceId=" + brandTraceId + " receiptType=" + msgStatus + " brand=" + brand);
    mPushRepository.reportReceipt(pushMessageId, brandTraceId, msgStatus, brand, null);
  }

  /**
   * Re-arms the retry flag and replaces the tags and listener used by every later attempt,
   * including retries already scheduled.
   */
  public void register(List<String> tags, RegisterCallback callback) {
    PushLog.log("PushHelper, register called");
    mRegisterCalled = true;
    mNeedRetryFlag = true;
    mTags = tags;
    mPushRegisterListener = callback;
    registerInternal();
  }

  /**
   * The flag set here lets registerInternal() run even after an earlier success cleared
   * mNeedRetryFlag, so the new vendor token reaches the backend.
   */
  public void registerAfterBrandRegSuccess() {
    EventTracker.track("brand_register_success_callback", EventTracker.createEvent(PushConfig.BRAND, "拿到厂商token，brandregistrationId:" + PushConfig.BRAND_REG_ID + ",时间:" + System.currentTimeMillis()));

    if (mRegisterCalled) {
      mNeedRetryRegAfterBrandReg = true;
      EventTracker.track("register_after_brandregsuccess", EventTracker.createEvent(PushConfig.BRAND, "拿到厂商token，准备注册推送 brandregistrationId:" + PushConfig.BRAND_REG_ID + ",时间:" + System.currentTimeMillis()));
      registerInternal();
    }
  }

  /**
   * Has an effect only when the chosen vendor channel is OppoPush; otherwise nothing happens.
   */
  public void requestOppoNotificationPermission() {
    if (mChannelPush != null && mChannelPush instanceof OppoPush) {
      PushLog.log("PushHelper, requestOppoNotificationPermission called");
      ((OppoPush) mChannelPush).requestNotificationPermission();
    }
  }

  /**
   * 设置服务器角标数
   */
  public void setServerBadge(int badge, SetBadgeCallback callback) {
    PushLog.log("PushHelper, setServerBadge called badge=" + badge);
    // Zero is accepted; only negative counts are rejected locally, without a request.
    if (badge < 0) {
      if (callback != null) {
        callback.onFailure("请输入合法数字");
      }
      return;
    }
    SetBadge setBadge = new SetBadge(getRegisterId(), badge);
    mPushRepository.setBadge(setBadge, new PushRepository.Callback<Boolean>() {
      @Override
      public void onFailure(@NonNull String errorMsg) {
        if (callback != null) {
          callback.onFailure(errorMsg);
        }
      }

      @Override
      public void onSuccess(@NonNull Boolean data) {
        if (callback != null) {
          callback.onSuccess();
        }
      }
    });
  }

  /**
   * Flags are cleared first so that pending retries and later hook calls stop. An empty register
   * id counts as already unregistered and reports success.
   */
  public void unregister(UnregisterCallback callback) {
    mRegisterCalled = false;
    mNeedRetryFlag = false;
    mNeedRetryRegAfterBrandReg = false;

    DefaultPushManager.getInstance().stop();

    String registerId = getRegisterId();
    if (TextUtils.isEmpty(registerId)) {
      PushLog.log("PushHelper, unregister called but registerId is empty");
      if (callback != null) {
        callback.onSuccess();
      }
      return;
    }

    EventTracker.track("zpush_unregister_push", getLogMap("开始注销操作", true, ""));
    PushLog.log("PushHelper, unregister called registerId=" + registerId);
    PushUnregister unregister = new PushUnregister(registerId);
    mPushRepository.unregister(unregister, new PushRepository.Callback<Boolean>() {
      @Override
      public void onFailure(@NonNull String errorMsg) {
        PushLog.log("PushHelper, unregister failure");
        if (callback != null) {
          callback.onFailure();
        }
        EventTracker.track("zpush_unregister_push", getLogMap("", false, errorMsg));
      }

      @Override
      public void onSuccess(@NonNull Boolean data) {
        PushLog.log("PushHelper, unregister success");
        if (callback != null) {
          callback.onSuccess();
        }
        // Session data is cleared only when the backend confirms the unregistration.
        PushSessionManager.getInstance().clear();
        EventTracker.track("zpush_unregister_push", getLogMap("", true, ""));
      }
    });
    // Runs right after the request is queued, not in its callbacks, so the local ids are removed
    // whether the server call later succeeds or fails.
    clearRegisterId();
  }

  /**
   * On success, the user id and register id are saved in memory and in preferences before the
   * callback runs, so the callback already sees the new values.
   */
  private void registerInternal(String userId, String brand, String brandRegId, String brandExtra, List<String> tags, RegisterCallback callback) {
    PushRegister register = createPushRegister(userId, brand, brandRegId, brandExtra, tags);
    mPushRepository.register(register, new PushRepository.Callback<String>() {
      @Override
      public void onFailure(@NonNull String msg) {
        if (callback != null) {
          callback.onFailure(msg);
        }
        EventTracker.track("zpush_register_push_failed", getRegisterBrandMap(userId, RegisterBrandParams.from(register), msg));
      }

      @Override
      public void onSuccess(@NonNull String registerId) {
        mUserId = userId;
        mZPushRegisterId = registerId;

        PushPreferences.getInstance().putString(USER_ID, mUserId);
        PushPreferences.getInstance().putString(KEY_REGISTER_ID, mZPushRegisterId);

        if (callback != null) {
          callback.onSuccess(registerId);
        }
        EventTracker.track("zpush_register_push_success", getRegisterBrandMap(userId, RegisterBrandParams.from(register), "注册id:" + mZPushRegisterId));
      }
    });
  }
}
