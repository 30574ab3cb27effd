/*
 * Bridges hardware scan results to JavaScript by mounting a plain, content-free View and emitting
 * an "onClick" event carrying the scanned text on it. Each created view gets its own
 * PdaScanListener, registered with the ScanManager singleton and stored in mListeners keyed by
 * that view. onDropViewInstance looks the listener up by view and unregisters it, so creation and
 * drop must pair up through the same map. The native event name CLICK_EVENT is mapped to the JS
 * prop onClick in the exported constants.
 */
package com.brivitro.families.ztofamilies.business.zrn.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.framework.zrn.components.LegoRNViewManager;

import java.util.HashMap;
import java.util.Map;

public class ZRNPdaWatcher extends LegoRNViewManager<View> {
    private static final String TAG = "ZRNPdaView";
    /**
     * Keyed by view instance so a drop can find and unregister exactly the listener created for
     * that view.
     */
    private final Map<View, PdaScanListener> mListeners = new HashMap<>();
    /**
     * Native-side event name; JavaScript never sees it directly, only the onClick registration it
     * maps to.
     */
    public static final String CLICK_EVENT = "tv_click_event";

    @NonNull
    @Override
    public String getName() {
        return "ZRNPdaWatcher";
    }

    @NonNull
    @Override
    public View createViewInstance(@NonNull ThemedReactContext reactContext) {
        View view = new View(reactContext);
        Logger.log(TAG, "createViewInstance: View创建了");
        // Each view gets its own listener. It stays bound to the view it was built with until
        // onDropViewInstance clears it.
        PdaScanListener listener = new PdaScanListener(reactContext, view);
        mListeners.put(view, listener);
        ScanManager.getInstance().register(listener);
        return view;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {

        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // registrationName ties the native event to the component's onClick prop, so a JS handler
        // for scans is written as onClick.
        builder.put(ZRNPdaWatcher.CLICK_EVENT, MapBuilder.of("registrationName", "onClick"));
        return builder.build();
    }

    @Override
    public void onDropViewInstance(@NonNull View view) {
        Logger.log(TAG, "onDropViewInstance: View销毁了");
        // Unregistering this view's listener stops ScanManager from calling a listener whose
        // view was dropped.
        PdaScanListener listener = mListeners.remove(view);
        // The listener is null when this view was not created by this manager or was already
        // dropped, in which case nothing is unregistered.
        if (listener != null) {
            ScanManager.getInstance().unregister(listener);
        }
        super.onDropViewInstance(view);
    }

    /**
     * Inner class, so every listener shares the manager's TAG for logging; its public fields are
     * read on each scan rather than captured once.
     */
    public class PdaScanListener implements ScanResultListener {
        public ThemedReactContext reactContext;
        public View hostView;

        public PdaScanListener(ThemedReactContext reactContext, View hostView) {
            this.reactContext = reactContext;
            this.hostView = hostView;
        }


        @Override
        public void onScanResult(String content) {
            // Both fields are public and can be reassigned; a null either way makes the scan a
            // no-op instead of a crash.
            if (reactContext != null && hostView != null) {
                Logger.log(TAG, "onScanResult: " + content);
                WritableMap event = Arguments.createMap();
                // The JS event payload is a single "message" string holding the raw scan content.
                event.putString("message", content);
                //需要把事件传递到JS层进行处理
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(hostView.getId(), ZRNPdaWatcher.CLICK_EVENT, event);
            }
        }
    }
}
