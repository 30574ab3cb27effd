/*
 * Turns results from the ScanManager singleton into React Native events on empty host views. Each
 * created view gets its own ScanEventListener, which is registered with ScanManager and stored in
 * a map keyed by that view. When a scan arrives, the listener sends a tv_click_event to that
 * view's id, carrying the result under "message"; JS receives it as onClick. Dropping a view looks
 * its listener up in the map and unregisters it, so a view is only cleaned up if it was created
 * here first.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.framework.zrn.components.LegoRNViewManager;

import java.util.HashMap;
import java.util.Map;

public class ZRNPdaWatcher extends LegoRNViewManager<View> {
    private static final String TAG = "ZRNPdaView";
    public static final String CLICK_EVENT = "tv_click_event";

    private ScanEventListener mScanListener;
    /**
     * Keeps every live view's listener reachable, because mScanListener holds only the most recent
     * one and the drop path needs the listener of exactly the view being dropped.
     */
    private final Map<View, ScanEventListener> mListeners = new HashMap<>();
    @NonNull
    @Override
    public View createViewInstance(@NonNull ThemedReactContext reactContext) {
        View textView = new View(reactContext);
        Logger.d(TAG,"createViewInstance: View创建了");
        // Each view gets its own listener, so events carry that view's id.
        mScanListener = new ScanEventListener(reactContext, textView);
        mListeners.put(textView, mScanListener);
        ScanManager.getInstance().addScanListener(mScanListener);
        return textView;

    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Registers tv_click_event as a direct event under the JS prop name onClick, so only the
        // targeted view's handler receives it.
        return MapBuilder.<String, Object>builder().put(CLICK_EVENT, MapBuilder.of("registrationName", "onClick")).build();
    }

    @Override
    public void onDropViewInstance(@NonNull View rnView) {
        Logger.d(TAG,"onDropViewInstance: View销毁了");
        // Null when the view was never registered here or was already dropped, and then nothing is
        // unregistered.
        ScanEventListener listener = mListeners.remove(rnView);
        if (listener != null) {
            ScanManager.getInstance().removeScanListener(listener);
        }
        // Cleared only when it belongs to the dropped view.
        if (mScanListener == listener) {
            mScanListener = null;
        }
        super.onDropViewInstance(rnView);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNPdaWatcher";
    }

    public class ScanEventListener implements ScanResultListener {
        public ThemedReactContext reactContext;
        public View hostView;

        public ScanEventListener(ThemedReactContext reactContext, View textView) {
            this.reactContext = reactContext;
            this.hostView = textView;
        }

        @Override
        public void onScanResult(String result) {
            // Emits nothing if the listener was built with a null context or view.
            if (reactContext != null && hostView != null) {
                Logger.d(TAG,"onScanResult: " + result);
                WritableMap map = Arguments.createMap();
                map.putString("message", result);
                // Uses the host view's React-assigned id as the target, so each scan reaches the
                // JS component that owns this view.
                reactContext.getJSModule(RCTEventEmitter.class)
                        .receiveEvent(hostView.getId(), CLICK_EVENT, map);
            }
        }
    }
}
