/*
 * Bridge module that forwards each PDA scanner result to JS as an "onPdaScanResult" event. The
 * constructor registers a ScanResultForwarder with ScanManager, and each onScanResult call builds
 * a map and posts it through LegoReactEventBus with the module's React context.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.framework.zrn.LegoReactEventBus;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;

public class ZRNPdaModule extends LegoRNJavaModule {
    public ZRNPdaModule(ReactApplicationContext reactContext) {
        super(reactContext);

        ScanResultForwarder scanResultListener = new ScanResultForwarder();

        //注册监听, 监听pda扫码结果
        ScanManager.getInstance().addListener(scanResultListener);
    }

    @NonNull
    @Override
    public String getName() {
        // JS finds this module under the name ZRNPdaWatch, not under the class name.
        return "ZRNPdaWatch";
    }

    /**
     * A non-static inner class, so it can reach the module's getReactApplicationContext when it
     * posts events.
     */
    public class ScanResultForwarder implements ScanResultListener {
        @Override
        public void onScanResult(String scanResult) {
            // Every result is sent with status true and statusCode 200, and the scanned text goes
            // under "code".
            WritableMap rnScanResult = Arguments.createMap();
            rnScanResult.putBoolean("status", true);
            rnScanResult.putInt("statusCode", 200);
            rnScanResult.putString("code", scanResult);

            LegoReactEventBus.getInstance().postEvent(getReactApplicationContext(), "onPdaScanResult", rnScanResult);

        }
    }
}
