/*
 * Hands React Native the container's native modules and view managers: fourteen modules, each made
 * with the given application context, and five view managers, which take none. Each call builds
 * new instances, so every context that asks gets its own set.
 */
package com.brivitro.framework.zrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.brivitro.framework.zrn.components.RNAvatarImage;
import com.brivitro.framework.zrn.components.RNImage;
import com.brivitro.framework.zrn.components.brick.ZRNAvatarImage;
import com.brivitro.framework.zrn.components.brick.ZRNImage;
import com.brivitro.framework.zrn.components.brick.ZRNWebView;
import com.brivitro.framework.zrn.modules.RNActionSheet;
import com.brivitro.framework.zrn.modules.RNAlert;
import com.brivitro.framework.zrn.modules.RNCall;
import com.brivitro.framework.zrn.modules.RNCamera;
import com.brivitro.framework.zrn.modules.RNNavigator;
import com.brivitro.framework.zrn.modules.RNNotify;
import com.brivitro.framework.zrn.modules.RNPhotos;
import com.brivitro.framework.zrn.modules.RNScreenshot;
import com.brivitro.framework.zrn.modules.RNStatusBar;
import com.brivitro.framework.zrn.modules.RNStore;
import com.brivitro.framework.zrn.modules.RNToast;
import com.brivitro.framework.zrn.modules.RNTrackInfo;
import com.brivitro.framework.zrn.modules.RNUser;
import com.brivitro.framework.zrn.modules.ZRNWindowBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The container's own native modules and components (framework/zrn/modules and components), given
 * to every host. Each is listed here once it is in the build.
 */
public class LegoReactPackage implements ReactPackage {

    /**
     * Called for the context being built, and each module is bound to that context, so no module
     * instance is shared between two contexts.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list, so copying it into an ArrayList gives the caller
        // a list that it can add to or remove from.
        return new ArrayList<>(Arrays.asList(new RNToast(reactContext), new RNUser(reactContext),
                new RNStore(reactContext), new RNStatusBar(reactContext), new RNTrackInfo(reactContext),
                new RNActionSheet(reactContext), new RNCall(reactContext), new RNNotify(reactContext),
                new ZRNWindowBridge(reactContext), new RNAlert(reactContext), new RNCamera(reactContext),
                new RNScreenshot(reactContext), new RNNavigator(reactContext), new RNPhotos(reactContext)));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The view managers need no context when they are made, so the same five classes are
        // listed for every context. The list is copied for the same reason as the modules' list.
        return new ArrayList<>(Arrays.asList(new RNImage(), new RNAvatarImage(), new ZRNImage(), new ZRNAvatarImage(),
                new ZRNWebView()));
    }
}
