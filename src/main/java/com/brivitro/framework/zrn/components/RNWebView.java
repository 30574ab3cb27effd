/*
 * Exposes an Android WebView to React Native under the name ZWebView, with goBack, goToHome and
 * reload commands mapped to 0, 1 and 2. Setting the source prop does not load the WebView itself.
 * It reads url and downloadURL from the map and opens url through PageRouter, passing the
 * sanitized download URL in a Bundle.
 */
package com.brivitro.framework.zrn.components;

import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.brivitro.families.ztofamilies.PageRouter;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class RNWebView extends LegoRNViewManager<WebView> {

    private static final int COMMAND_BACK = 0;
    private static final int COMMAND_GO_TO_HOME = 1;
    private static final int COMMAND_RELOAD = 2;

    @Override
    public String getName() {
        return "ZWebView";
    }

    @Override
    public WebView createViewInstance(ThemedReactContext reactContext) {
        return new WebView(reactContext);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        Map<String, Integer> options = new HashMap<>();
        options.put("goBack", COMMAND_BACK);
        options.put("goToHome", COMMAND_GO_TO_HOME);
        options.put("reload", COMMAND_RELOAD);
        return options;
    }

    @Override
    public void receiveCommand(WebView view, String commandId, ReadableArray args) {
        switch (commandId) {
        case "0":
           String aa = args != null && args.size() > 0 ? args.getString(0) : null;
            break;
        case "1":
            break;
        case "2":
            break;
        default:
            break;
        }
    }

    @ReactProp(name = "source")
    public void setSource(WebView view, ReadableMap source) {
        // A null map or a destroyed host activity ends the call before anything is opened.
        if (source == null) {
            return;
        }
        String url = ReadableMapUtils.getString(source, "url");
        String authorization = ReadableMapUtils.getString(source, "authorization");
        String downloadUrl = ReadableMapUtils.getString(source, "downloadURL");
        if (checkActivityDestroyed(view.getContext())) {
            return;
        }
        Bundle bundle = new Bundle();
        // The Bundle key is downloadUrl, while the prop key read above is downloadURL.
        bundle.putString("downloadUrl", UrlUtils.sanitizeUrl(downloadUrl));
        PageRouter.getInstance().setEnabled(true);
        PageRouter.getInstance().open(url, bundle);
    }

    @ReactProp(name = "defaultTitle")
    public void setDefaultTitle(WebView view, ReadableMap map) {
        if (map == null) {
            return;
        }
        String title = ReadableMapUtils.getString(map, "defaultTitle");
    }
}
