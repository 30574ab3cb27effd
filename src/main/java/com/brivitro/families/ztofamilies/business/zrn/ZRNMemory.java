package com.brivitro.families.ztofamilies.business.zrn;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.brivitro.sso.utils.SVUtils;

/**
 * React 获取本地缓存相关原生实现
 */
public class ZRNMemory extends LegoRNJavaModule {

    public ZRNMemory(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNMemory";
    }

    /**
     * 保存Int（Global传递：fileName = ""）
     *
     * @param params 以map对象为桥梁在 React 与 Native 之间传值
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setInt(ReadableMap params) {
        // Store choice, in order: useSvMode wins; otherwise a non-empty fileName selects that
        // private SharedPreferences file; otherwise SpHelper. Every method in this module uses
        // the same order. A missing "value" stores 0. Because the method is synchronous, the JS
        // thread waits until it returns. apply() makes the value readable at once and writes it to
        // disk later.
        String fileName = ReadableMapUtil.getString(params, "fileName");
        String key = ReadableMapUtil.getString(params, "key");
        int value = ReadableMapUtil.getInt(params, "value", 0);
        boolean useSvMode = ReadableMapUtil.getBoolean(params, "useSvMode", false);
        if (useSvMode) {
            SVUtils.put(key, value);
        } else if (!TextUtils.isEmpty(fileName)) {
            getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
        } else {
            SpHelper.putInt(key, value);
        }
    }

    /**
     * 保存String（Global传递：fileName = ""）
     *
     * @param params 以map对象为桥梁在 React 与 Native 之间传值
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setString(ReadableMap params) {
        String fileName = ReadableMapUtil.getString(params, "fileName");
        String key = ReadableMapUtil.getString(params, "key");
        String value = ReadableMapUtil.getString(params, "value");
        boolean useSvMode = ReadableMapUtil.getBoolean(params, "useSvMode", false);
        if (useSvMode) {
            SVUtils.put(key, value);
        } else if (!TextUtils.isEmpty(fileName)) {
            getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
        } else {
            SpHelper.putString(key, value);
        }
    }


    /**
     * 获取Int（Global传递：fileName = ""）
     *
     * @param params 以map对象为桥梁在 React 与 Native 之间传值
     * @return 获取结果（Object）
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public Integer getInteger(ReadableMap params) {
        // defaultValue is used only by the SV and named-file branches. The SpHelper branch calls
        // getInt(key) without it.
        String fileName = ReadableMapUtil.getString(params, "fileName");
        String key = ReadableMapUtil.getString(params, "key");
        int defValue = ReadableMapUtil.getInt(params, "defaultValue", 0);
        boolean useSvMode = ReadableMapUtil.getBoolean(params, "useSvMode", false);
        if (useSvMode) {
            return SVUtils.getInt(key, defValue);
        } else if (!TextUtils.isEmpty(fileName)) {
            return getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getInt(key, defValue);
        } else {
            return SpHelper.getInt(key);
        }

    }

    /**
     * 获取String(Global传递：fileName = "")
     *
     * @param params 以map对象为桥梁在 React 与 Native 之间传值
     * @return 获取结果（Object）
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getString(ReadableMap params) {
        String fileName = ReadableMapUtil.getString(params, "fileName");
        String key = ReadableMapUtil.getString(params, "key");
        boolean useSvMode = ReadableMapUtil.getBoolean(params, "useSvMode", false);
        if (useSvMode) {
            return SVUtils.getString(key);
        } else if (!TextUtils.isEmpty(fileName)) {
            // A missing key in a named file returns "", not null.
            return getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
        } else {
            return SpHelper.getString(key);
        }
    }

    /**
     * Boolean（Global传递：fileName = ""）
     *
     * @param params 以map对象为桥梁在 React 与 Native 之间传值
     * @return 获取结果（Object）
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public Boolean getBoolean(ReadableMap params) {
        String fileName = ReadableMapUtil.getString(params, "fileName");
        String key = ReadableMapUtil.getString(params, "key");
        boolean useSvMode = ReadableMapUtil.getBoolean(params, "useSvMode", false);
        if (useSvMode) {
            return SVUtils.getBoolean(key);
        } else if (!TextUtils.isEmpty(fileName)) {
            // A missing key in a named file returns false.
            return getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
        } else {
            return SpHelper.getBoolean(key);
        }
    }

    /**
     * 获取Double（Global传递：fileName = ""）
     *
     * @param params 以map对象为桥梁在 React 与 Native 之间传值
     * @return 获取结果（Object）
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public double getDouble(ReadableMap params) {
        String fileName = ReadableMapUtil.getString(params, "fileName");
        String key = ReadableMapUtil.getString(params, "key");
        boolean useSvMode = ReadableMapUtil.getBoolean(params, "useSvMode", false);
        if (useSvMode) {
            return SVUtils.getDouble(key);
        } else if (!TextUtils.isEmpty(fileName)) {
            // The named-file branch reads a float and widens it to double. For example, 0.1f comes
            // back as 0.10000000149011612. A key stored under another type makes SharedPreferences
            // throw ClassCastException.
            return getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).getFloat(key, 0);
        } else {
            return SpHelper.getDouble(key);
        }

    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void clear(ReadableMap params) {
        // Only the given key is removed from the selected store. Other keys and the file itself
        // remain.
        String fileName = ReadableMapUtil.getString(params, "fileName");
        String key = ReadableMapUtil.getString(params, "key");
        boolean useSvMode = ReadableMapUtil.getBoolean(params, "useSvMode", false);
        if (useSvMode) {
            SVUtils.removeKey(key);
        } else if (!TextUtils.isEmpty(fileName)) {
            getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .apply();
        } else {
            SpHelper.remove(key);
        }
    }

}
