/*
 * Exercises the container's native modules from LegoReactPackage against PageContext, a React
 * context that records device events instead of sending them to JS. A window call through
 * ZRNCallNativeBridge is answered either at once, as data or an error key, or later, as a
 * callToJSEvent that echoes the callback id. A notify posted through one page's ZRNNotify reaches
 * a context that called addNotify for its name, until that context calls remove. The action sheet,
 * user and status bar modules are checked through their callbacks or the window's flags, each on a
 * new context.
 */
package com.brivitro.framework.zrn.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.framework.zrn.LegoReactPackage;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The container's modules in its package (which every host gets): a page's window call through the native
 * bridge is answered (at once, or as the bridge's event), a notify that one page posts
 * reaches the pages that observe its name, the action sheet's tapped action and the signed-in user go back to the page, and the status bar hides.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerModulesTest {

    /** A page's context as its JS side sees it: the device events that reach it. */
    private static final class PageContext extends ReactApplicationContext {
        /**
         * Each emitted event is kept as a two-element array of event name and payload, in the
         * order emitted.
         */
        final List<Object[]> events = new ArrayList<>();

        PageContext() throws ReflectiveOperationException {
            super(Boot.application());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getJSModule(Class<T> jsInterface) {
            // The same emitter lambda is returned whatever JS module is asked for, so only
            // RCTDeviceEventEmitter calls are served; each emit appends its name and data to
            // events.
            return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> events.add(new Object[]{name, data});
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends NativeModule> T module(ReactApplicationContext context, String name) {
        for (NativeModule module : new LegoReactPackage().createNativeModules(context)) {
            if (module.getName().equals(name)) {
                return (T) module;
            }
        }
        throw new AssertionError("no module " + name);
    }

    /**
     * Builds a bridge request with the fixed callbackId 9, which the later answer is checked to
     * echo; params is left out entirely when null.
     */
    private static WritableNativeMap call(String method, WritableNativeMap params) {
        WritableNativeMap request = new WritableNativeMap();
        request.putString("method", method);
        request.putString("callbackId", "9");
        if (params != null) {
            request.putMap("params", params);
        }
        return request;
    }

    @Test
    public void windowCallsThroughTheBridgeAreAnsweredAndNotifiesReachTheirObservers() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        PageContext page = new PageContext();
        ZRNWindowBridge bridge = module(page, "ZRNCallNativeBridge");

        WritableMap device = bridge.syncCallNative(call("ZMDevice.info", null));
        assertEquals("android", device.getMap("data").getString("device"));
        assertFalse(device.hasKey("error"));
        // An unknown method in a synchronous call comes back as a map with an error key, not as an
        // exception.
        assertTrue(bridge.syncCallNative(call("ZMNowhere.show", null)).hasKey("error"));

        WritableNativeMap store = new WritableNativeMap();
        store.putString("key", "shelf");
        store.putString("value", "A-3");
        // callToNative answers through the device event emitter once the main looper runs, so the
        // answer is read only after idling.
        bridge.callToNative(call("ZMStore.set", store));
        bridge.callToNative(call("ZMStore.get", store));
        shadowOf(Looper.getMainLooper()).idle();
        // The last event is the answer to ZMStore.get and carries the value that the set call
        // stored under the key shelf.
        Object[] answer = page.events.get(page.events.size() - 1);
        assertEquals("callToJSEvent", answer[0]);
        assertEquals("9", ((ReadableMap) answer[1]).getString("callbackId"));
        assertEquals("A-3", ((ReadableMap) answer[1]).getMap("params").getString("value"));

        // One page observes a notify's name; another posts it.
        PageContext observer = new PageContext();
        RNNotify observing = module(observer, "ZRNNotify");
        observing.addNotify("parcelIn");
        WritableNativeMap notice = new WritableNativeMap();
        notice.putString("name", "parcelIn");
        // The notice's params is the same store map, so the observer expects the value A-3 in its
        // payload.
        notice.putMap("params", store);
        ((RNNotify) module(page, "ZRNNotify")).post(notice);
        assertEquals("parcelIn", observer.events.get(0)[0]);
        // The observer gets the notice's params as the event payload, not the whole notice.
        assertEquals("A-3", ((ReadableMap) observer.events.get(0)[1]).getString("value"));
        observing.remove("parcelIn");
        ((RNNotify) module(page, "ZRNNotify")).post(notice);
        // After remove, the second post adds nothing, so the observer still has only the first
        // event.
        assertEquals(1, observer.events.size());
    }

    @Test
    public void actionSheetHandsTheTappedActionToThePage() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        PageContext page = new PageContext();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The sheet is shown over the activity the context was resumed with, which is where
        // Boot.tap looks for the action's text.
        page.onHostResume(screen);
        WritableNativeMap first = new WritableNativeMap();
        first.putString("title", "拍照");
        WritableNativeMap second = new WritableNativeMap();
        second.putString("title", "从相册选择");
        second.putString("color", "#FF3B30");
        WritableNativeArray actions = new WritableNativeArray();
        actions.pushMap(first);
        actions.pushMap(second);
        WritableNativeMap sheet = new WritableNativeMap();
        sheet.putString("title", "上传照片");
        sheet.putArray("actions", actions);
        List<ReadableMap> tapped = new ArrayList<>();

        ((RNActionSheet) module(page, "ZRNActionSheet")).show(sheet, args -> tapped.add((ReadableMap) args[0]));
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the second action by its title; the answer carries that title and its zero-based
        // index, 1.
        assertTrue(Boot.tap(screen, "从相册选择"));
        assertEquals("从相册选择", tapped.get(0).getString("title"));
        assertEquals(1, tapped.get(0).getInt("buttonIndex"));
    }

    @Test
    public void userModuleGivesThePageTheSignedInUser() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-RN-USER");
        // The module reads the user that UserManager has saved, so saving first decides what
        // depotCode returns.
        UserManager.getInstance().saveUser(user);
        List<ReadableMap> read = new ArrayList<>();
        ((RNUser) module(new PageContext(), "ZRNUser")).get(args -> read.add((ReadableMap) args[0]));
        assertEquals("D-RN-USER", read.get(0).getString("depotCode"));
    }

    @Test
    public void statusBarModuleHidesAndShowsThePagesStatusBar() throws Exception {
        PageContext page = new PageContext();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        page.onHostResume(screen);
        RNStatusBar statusBar = module(page, "ZRNStatusBar");
        WritableNativeMap hidden = new WritableNativeMap();
        hidden.putBoolean("hidden", true);
        // Hiding sets FLAG_FULLSCREEN on the resumed activity's window once the looper runs; the
        // same map with hidden set to false clears it again.
        statusBar.setStatusBarHidden(hidden);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        hidden.putBoolean("hidden", false);
        statusBar.setStatusBarHidden(hidden);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
