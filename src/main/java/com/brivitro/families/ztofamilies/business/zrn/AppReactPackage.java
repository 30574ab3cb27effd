/*
 * Hands React Native the app's native modules and view managers. The framework calls the two
 * factory methods, and each call builds fresh instances rather than reusing earlier ones. Every
 * native module is constructed with the ReactApplicationContext passed in, while the view managers
 * take no arguments.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.brivitro.families.ztofamilies.business.zrn.view.ZRNKeywordAdjustView;
import com.brivitro.families.ztofamilies.business.zrn.view.ZRNNoCacheImage;
import com.brivitro.families.ztofamilies.business.zrn.view.ZRNPdaDownListenerView;
import com.brivitro.families.ztofamilies.business.zrn.view.ZRNPdaInfraredWatcher;
import com.brivitro.families.ztofamilies.business.zrn.view.ZRNPdaWatcher;
import com.brivitro.families.ztofamilies.business.zrn.view.ZRNQrcodeImage;
import com.brivitro.families.ztofamilies.business.zrn.view.ZRNScannerView;
import com.brivitro.families.ztofamilies.business.zrn.view.TXScannerModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's own native modules and view managers (business/zrn), which ZRN gives every host
 * beside the container's own (LegoReactPackage). Each is listed here once it is in the build.
 */
public class AppReactPackage implements ReactPackage {

    /**
     * Wraps the fixed-size Arrays.asList result in a new ArrayList, so the caller gets a list it
     * can add to or remove from. Nineteen modules are listed. A new module goes into this argument
     * list, built with the same reactContext as the rest.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>(Arrays.asList(
                new ZRNLogin(reactContext),
                new ZRNScan(reactContext),
                new ZRNInboundSQLModule(reactContext),
                new ZRNDaoModule(reactContext),
                new KRNNetwork(reactContext),
                new ZRNPdaModule(reactContext),
                new ZRNTVoip(reactContext),
                new ZRNPrint(reactContext),
                new ZRNMemory(reactContext),
                new ZRNDialog(reactContext),
                new ZRNBaseConfig(reactContext),
                new ZRNLocation(reactContext),
                new TRNAlipay(reactContext),
                new ZRNWechat(reactContext),
                new ZRNIntentFilePicker(reactContext),
                new TXScannerModule(reactContext),
                new ZRNDatePicker(reactContext),
                new ZRNMediaUploader(reactContext),
                new ZRNFaceDetecter(reactContext)));
    }

    /**
     * Seven view managers, each new on every call and built without the context, unlike the native
     * modules above.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>(Arrays.asList(new ZRNKeywordAdjustView(), new ZRNPdaWatcher(), new ZRNPdaDownListenerView(),
                new ZRNPdaInfraredWatcher(), new ZRNNoCacheImage(), new ZRNQrcodeImage(), new ZRNScannerView()));
    }
}
