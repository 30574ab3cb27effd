/*
 * Builds tagged log output for Android's logcat behind one static on/off switch that is shared by
 * every instance, so calling showLog on any instance affects them all. Each method first returns
 * if the switch is off, then picks the caller's tag or the default tag when the given tag is null
 * or empty. Overloads that take an object serialize it with GsonUtil and run the text through
 * parseJson so that JSON is indented. The error overloads send their text to Log.e, and the
 * Throwable variants pass the throwable along with it.
 */
package com.brivitro.framework.zmas.core.log;

import android.text.TextUtils;
import android.util.Log;

import com.brivitro.framework.zmas.base.util.GsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZMLogger implements IZMLogger {

    /**
     * Starts false, so nothing is emitted until showLog(true) is called; being static, it is
     * shared across all ZMLogger instances.
     */
    private static boolean isShowLog = false;

    @Override
    public void showLog(boolean isLogShow){
        isShowLog = isLogShow;
    }

    @Override
    public boolean isShowLog() {
        return isShowLog;
    }

    @Override
    public String getDefaultTag() {
        // Used whenever a caller passes a null or empty tag; error(msg) and info(msg, object)
        // always use it.
        return "[ZMAS]";
    }

    @Override
    public void info(String tag, String msg) {
        if (!isShowLog) return;
        String newTag;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to "[ZMAS]".
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
    }

    @Override
    public void info(String msg, Object object) {
        info(getDefaultTag(), msg, object);
    }

    @Override
    public void error(String msg) {
        error(getDefaultTag(), msg);
    }

    @Override
    public void info(String tag, String msg, Object object) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
        String content = msg + "\n" + parseJson(GsonUtil.toJson(object));
    }

    @Override
    public void debug(String tag, String msg) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
    }

    @Override
    public void debug(String tag, String msg, Object object) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
        String content = msg + "\n" + parseJson(GsonUtil.toJson(object));
    }

    @Override
    public void warning(String tag, String msg) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
    }

    @Override
    public void warning(String tag, String msg, Object object) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
        String content = msg + "\n" + parseJson(GsonUtil.toJson(object));
    }

    @Override
    public void error(String tag, String msg) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
        Log.e(newTag, msg);
    }

    @Override
    public void error(String tag, String msg, Object object) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
        // For msg "save" and an object serialized as {"a":1}, content becomes "save", a newline,
        // then "{", a line with "    \"a\": 1" indented four spaces, and "}".
        String content = msg + "\n" + parseJson(GsonUtil.toJson(object));
        Log.e(newTag, content);
    }

    @Override
    public void error(String tag, String msg, Throwable t) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
        // Passing the throwable makes Log.e append its stack trace after msg.
        Log.e(newTag, msg, t);
    }

    @Override
    public void error(String tag, String msg, Object object, Throwable t) {
        if (!isShowLog) return;
        String newTag;
        if (!TextUtils.isEmpty(tag)) {
            newTag = tag;
        } else {
            newTag = getDefaultTag();
        }
        String content = msg + "\n" + parseJson(GsonUtil.toJson(object));
        Log.e(newTag, content, t);
    }

    /**
     * Only text starting with "{" or "[" is reparsed and re-indented four spaces per level; any
     * other text is returned unchanged, and so is text with leading whitespace. Unparsable JSON
     * keeps the original string, and null input comes back as null because the
     * NullPointerException from startsWith is caught.
     */
    public String parseJson(String result) {
        String formatJsonStr = result;
        try {
            if (formatJsonStr.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(formatJsonStr);
                formatJsonStr = jsonObject.toString(4);
            } else if (formatJsonStr.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(formatJsonStr);
                formatJsonStr = jsonArray.toString(4);
            }
        } catch (Exception e) {
        }
        return formatJsonStr;
    }
}
