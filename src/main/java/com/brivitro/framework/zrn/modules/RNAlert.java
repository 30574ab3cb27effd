/*
 * Shows modal dialogs for React Native with one or two buttons, optionally with text inputs, and
 * returns the tapped button to JavaScript. The bridge method show picks an activity, stores the
 * callback in mCallback and branches on type. "text" goes to showWithInput, which builds a column
 * of EditText fields with createMessageView; on a click, getInputs collects their trimmed text and
 * onCallback reports it. Any other type goes to the plain show overload, whose listeners invoke
 * the callback directly. Both paths turn off cancelling and outside-touch dismissal.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.AppInfo;
import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.router.ZRouterManager;
import com.brivitro.framework.zdialog.ZTPDialog;

/**
 * 自定义对话框
 */
public class RNAlert extends LegoRNJavaModule {
  /**
   * Holds only the callback from the latest show call. Each dialog keeps the callback that was
   * current when it was shown.
   */
  @Nullable
  private Callback mCallback;

  public RNAlert(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * 创建一个消息内容视图布局和输入框
   */
  @NonNull
  public LinearLayout createMessageView(@NonNull Context context, @NonNull ReadableArray array) {
    // Each non-null map in the array becomes one input row, stacked in array order; null entries
    // are skipped, so there can be fewer rows than array entries.
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);

    for (int i = 0; i < array.size(); i++) {
      ReadableMap obj = array.getMap(i);

      if (obj != null) {
        EditText input = new EditText(context);
        // Full width, with a fixed 40dp height converted to pixels for the screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(40.0F));
        input.setLayoutParams(params);
        input.setHint(ReadableMapUtils.getString(obj, "placeholder"));
        input.setTextColor(AppInfo.getColor(R.color.dialog_content));
        input.setTextSize(16);
        // Clearing the background removes the default EditText underline, so the fields sit flat
        // in the dialog content.
        input.setBackground(null);
        // "secure" defaults to false when absent; true masks the text as a password, otherwise the
        // field uses the visible-password variation.
        if (ReadableMapUtils.getBoolean(obj, "secure", false)) {
          input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
          input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        layout.addView(input);
      }
    }

    return layout;
  }

  /**
   * 获取布局中的所有输入框中输入的内容
   */
  @NonNull
  public ReadableArray getInputs(@Nullable LinearLayout layout) {
    WritableArray value = Arguments.createArray();
    if (layout != null) {
      // Only visible EditText children are read, in layout order, so values line up with the rows
      // created from the inputs config; e.g. two rows holding " a " and "b" yield ["a", "b"].
      for (int i = 0; i < layout.getChildCount(); i++) {
        View child = layout.getChildAt(i);
        if (child instanceof  EditText && child.getVisibility() == View.VISIBLE) {
          // If reading one field throws, the error is printed and that field is left out, so later
          // values shift down one position.
          try {
            value.pushString(((EditText) child).getText().toString().trim());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
    return value;
  }

  /**
   * 回调按钮点击事件
   *
   * @param index 被点击的按钮索引
   * @param title 被点击的按钮文字
   * @param inputs 被输入的内容
   */
  public void onCallback(int index, String title, ReadableArray inputs) {
    // The map is sent through whatever mCallback holds at call time. That is why the input
    // dialog's listeners put their own captured callback back into mCallback before calling this.
    WritableMap params = Arguments.createMap();
    params.putInt("buttonIndex", index);
    params.putString("title", title);
    params.putArray("inputs", inputs);

    if (mCallback != null) {
      mCallback.invoke(params);
    }
  }

  /**
   * 显示一个对话框
   *
   * @param params 显示对话框的配置数据
   *               - type 对话框的种类
   *               - showTop 是否显示在最顶层
   *               - title 对话框的标题
   *               - message 对话框的主要内容
   *               - titles 按钮文字数组，一个或两个的字符串数组
   *               - inputs 输入框内容数组
   * @param callback 对话框结点回调
   */
  @ReactMethod
  public void show(ReadableMap params, Callback callback) {
    RnLogger.info("RNAlert, show params=" + ReadableMapUtils.mapToJson(params));
    if (params == null) {
      return;
    }

    // With showTop set, the dialog attaches to the app's top activity instead of React's
    // current activity.
    boolean isTopDialog = ReadableMapUtils.getBoolean(params, "showTop", false);


    // The chosen activity also serves as the Context for the dialog builders, and the input
    // listeners cast it back to Activity to hide the keyboard.
    Activity activity;
    if (isTopDialog) {
      activity = ZRouterManager.getInstance().getTopActivity();
    } else {
      activity = getCurrentActivity();
    }

    // With no activity the callback is neither stored nor invoked.
    if (activity != null) {
      // Stored before dispatch because both show paths copy mCallback into their listeners when
      // they build the dialog.
      mCallback = callback;
      String type = ReadableMapUtils.getString(params, "type");
      // Only the exact type "text" gets input fields; a missing or different type falls through to
      // the plain dialog.
      if (TextUtils.equals(type, "text")) {
        showWithInput(activity, params);
      } else {
        show(activity, params);
      }
    }
  }

  /**
   * 显示带输入框的对话框
   *
   * @param context 显示环境
   * @param params 显示对话框的配置数据
   *               - title 对话框的标题
   *               - message 对话框的主要内容
   *               - titles 按钮文字数组，一个或两个的字符串数组
   *               - inputs 输入框内容数组
   */
  public void showWithInput(@NonNull Context context, @NonNull ReadableMap params) {
    // Captured now so this dialog answers its own caller even if another show call replaces
    // mCallback before a button is tapped.
    final Callback callback = mCallback;
    ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
    builder.setTitle(ReadableMapUtils.getString(params, "title"));
    builder.setMessage(ReadableMapUtils.getString(params, "message"));

    LinearLayout layout = null;
    ReadableArray inputs = params.getArray("inputs");
    if (inputs != null) {
      layout = createMessageView(context, inputs);
    }
    if (layout != null) {
      builder.setContentView(layout);
    }

    ReadableArray titles = params.getArray("titles");
    if (titles != null) {
      // With two titles, index 0 is the negative button and index 1 the positive; with one title,
      // that title becomes the positive button but reports index 0.
      if (titles.size() == 2) {
        final String title1 = titles.getString(0);
        final LinearLayout inputView = layout;

        builder.setNegativeButton(title1, new DialogView.DialogButtonListener() {
          @Override
          public void onClick(DialogView dialog) {
            // The dialog is dismissed and the keyboard hidden before the reply. This dialog's
            // callback is then restored into the shared field, because onCallback reads mCallback
            // rather than the captured local.
            dialog.dismiss();
            AppInfo.hideKeyboard((Activity) context);
            mCallback = callback;
            onCallback(0, title1, getInputs(inputView));
          }
        });

        final String title2 = titles.getString(1);
        builder.setPositiveButton(title2, new DialogView.DialogButtonListener() {
          @Override
          public void onClick(DialogView dialog) {
            dialog.dismiss();
            AppInfo.hideKeyboard((Activity) context);
            mCallback = callback;
            onCallback(1, title2, getInputs(inputView));
          }
        });
      } else if (titles.size() == 1) {
        final String title1 = titles.getString(0);
        final LinearLayout inputView = layout;
        builder.setPositiveButton(title1, new DialogView.DialogButtonListener() {
          @Override
          public void onClick(DialogView dialog) {
            dialog.dismiss();
            AppInfo.hideKeyboard((Activity) context);
            mCallback = callback;
            onCallback(0, title1, getInputs(inputView));
          }
        });
      } else {
        // With zero or more than two titles no buttons are added here, so no listener in this
        // method will send a reply.
        RnLogger.warn("RNAlert, show titles size != 1 or != 2");
      }
    } else {
      RnLogger.warn("RNAlert, show not titles array");
    }

    // Turning off cancel and outside-touch dismissal leaves the buttons added above as the way
    // this dialog is meant to close.
    builder.setCancelable(false);
    builder.setCanceledOnTouchOutside(false);
    builder.show2();
  }

  /**
   * 显示一个提示或选择对话框
   *
   * @param context 显示提示的环境
   * @param params 显示对话框的配置数据
   *                - title 对话框的标题
   *                - message 对话框的主要内容
   *                - titles 按钮文字数组，一个或两个的字符串数组
   */
  public void show(@NonNull Context context, @NonNull ReadableMap params) {
    // Same capture as in showWithInput, but these listeners invoke the captured callback directly
    // and send no inputs key.
    final Callback callback = mCallback;
    ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
    builder.setTitle(ReadableMapUtils.getString(params, "title"));
    builder.setMessage(ReadableMapUtils.getString(params, "message"));

    ReadableArray titles = params.getArray("titles");
    if (titles != null) {
      if (titles.size() == 2) {
        final String title1 = titles.getString(0);
        builder.setNegativeButton(title1, new DialogView.DialogButtonListener() {
          @Override
          public void onClick(DialogView dialog) {
            dialog.dismiss();
            WritableMap params = Arguments.createMap();
            params.putInt("buttonIndex", 0);
            params.putString("title", title1);

            if (callback != null) {
              callback.invoke(params);
            }
          }
        });
        final String title2 = titles.getString(1);
        builder.setPositiveButton(title2, new DialogView.DialogButtonListener() {
          @Override
          public void onClick(DialogView dialog) {
            dialog.dismiss();
            WritableMap params = Arguments.createMap();
            params.putInt("buttonIndex", 1);
            params.putString("title", title2);

            if (callback != null) {
              callback.invoke(params);
            }
          }
        });
      } else if (titles.size() == 1) {
        final String title1 = titles.getString(0);
        builder.setPositiveButton(title1, new DialogView.DialogButtonListener() {
          @Override
          public void onClick(DialogView dialog) {
            dialog.dismiss();
            WritableMap params = Arguments.createMap();
            // A single-button dialog reports index 0, the same index as the first button of a
            // pair.
            params.putInt("buttonIndex", 0);
            params.putString("title", title1);

            if (callback != null) {
              callback.invoke(params);
            }
          }
        });
      } else {
        RnLogger.warn("RNAlert, show titles size != 1 or != 2");
      }
    } else {
      RnLogger.warn("RNAlert, show not titles array");
    }

    builder.setCancelable(false);
    builder.setCanceledOnTouchOutside(false);
    builder.show2();
  }

  @NonNull
  @Override
  public String getName() {
    return "ZRNAlert";
  }

}
