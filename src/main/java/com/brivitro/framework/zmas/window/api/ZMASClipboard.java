/*
 * Bridge API over the system clipboard service: set replaces the primary clip with the page's text
 * as plain text, and get answers a map whose text key holds the first item of the primary clip.
 */
package com.brivitro.framework.zmas.window.api;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 剪贴板: a page's text copied to the device's clipboard, and the clipboard's text read back.
 */
@ZMASWindowApi(name = "ZMClipboard")
public class ZMASClipboard {

    @ZMASWindowMethod(name = "set")
    public void copy(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        ClipboardManager clipboard = (ClipboardManager) windowRequest.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // String.valueOf turns a missing text into the string "null", which is what gets copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(windowRequest.getParams().get("text"))));
        back.onCall(null);
    }

    /**
     * Answers the clipboard's text, "" when it holds none.
     */
    @ZMASWindowMethod(name = "get")
    public void query(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Map<String, Object>> back) {
        ClipboardManager clipboard = (ClipboardManager) windowRequest.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        Map<String, Object> result = new HashMap<>();
        // Only the first item is read; coerceToText also turns a non-text item, such as a URI,
        // into text.
        result.put("text", clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).coerceToText(windowRequest.getContext())));
        back.onCall(result);
    }
}
