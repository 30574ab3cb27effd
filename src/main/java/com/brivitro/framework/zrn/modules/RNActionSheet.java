/*
 * Shows a bottom list of tappable actions for React Native and reports the tapped one back to
 * JavaScript. show reads a title and an actions array from the params map. createItems serializes
 * the array to JSON and parses it with Gson into ActionSheet items. The sheet's click listener
 * packs the tapped title and index into a map for the callback. Nothing is kept between calls.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.framework.zrn.widget.ActionSheet;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部列表单击弹窗
 */
public class RNActionSheet extends LegoRNJavaModule {

  public RNActionSheet(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * 创建成员列表
   */
  @NonNull
  public List<ActionSheet.Item> createItems(@Nullable ReadableArray actions) {
    // Starts null so that a missing array, a JSON syntax error, or Gson returning null all reach
    // the empty-list fallback below, keeping the NonNull promise.
    List<ActionSheet.Item> items = null;
    if (actions != null) {
      try {
        String json = ReadableMapUtils.arrayToJson(actions);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ActionSheet.Item objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<ActionSheet.Item>>(){}.getType();
        items = gson.fromJson(json, type);
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
    }
    if (null == items) {
      items = new ArrayList<>();
    }
    return items;
  }

  /**
   * 显示操作菜单
   *
   * @param params 配置项
   * @param callback 回调
   */
  @ReactMethod
  public void show(ReadableMap params, Callback callback) {
    RnLogger.info("RNActionSheet, show params=" + ReadableMapUtils.mapToJson(params));
    // With no current activity there is nothing to attach the sheet to, and the callback is never
    // invoked.
    if (getCurrentActivity() == null) {
      return;
    }
    if (params == null) {
      return;
    }

    String title = params.getString("title");
    List<ActionSheet.Item> items = createItems(params.getArray("actions"));
    ActionSheet actionSheet = new ActionSheet(getCurrentActivity())
        .setTitle(title)
        .setActions(items)
        .setOnActionClickListener(new ActionSheet.OnActionClickListener() {
          @Override
          public void onClick(String actionTitle, int index) {
            // index is the position the sheet passes back, e.g. 1 for the second action, and is
            // sent as buttonIndex beside the action title.
            if (callback != null) {
              WritableMap params = Arguments.createMap();
              params.putString("title", actionTitle);
              params.putInt("buttonIndex", index);
              callback.invoke(params);
            }
          }
        });

    actionSheet.show();
  }

  @NonNull
  @Override
  public String getName() {
    return "ZRNActionSheet";
  }
}
