/*
 * Checks the PDA views and module that AppReactPackage registers, each found by name, by feeding
 * them inputs and recording what they send to JS. The inputs are scans sent as the
 * com.android.receive_scan_action broadcast with a data extra, key presses on a ZRNActivity, and
 * OCR phone strings. The page helper and the overridden host context both append to the shared
 * events list, so each test counts entries to prove one event per input and none after the view is
 * dropped. forgetScanner runs before and after every test to restore the device id and clear the
 * ScanManager singleton's scanner, because that state outlives a test's application.
 */
package com.brivitro.families.ztofamilies.business.zrn.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.business.zrn.AppReactPackage;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * An RN page's PDA views: the watcher hears the PDA's scans as its onClick events while it is
 * mounted, the key listener the page's key presses as its onScanDownEvent events.
 */
@RunWith(RobolectricTestRunner.class)
public class ZRNPdaWatcherTest {

    /**
     * Captured when the test instance is built, so forgetScanner can put back whatever device id a
     * test changed.
     */
    private final String model = DeviceManagerMy.DEVICE_ID;

    /** ScanManager keeps the scanner that it opened on an earlier test's application; each test opens its own. */
    @Before
    @After
    public void forgetScanner() throws ReflectiveOperationException {
        DeviceManagerMy.DEVICE_ID = model;
        // The scanner field is private, so it is reached by reflection and set to null on the
        // singleton. A wrong field name throws NoSuchFieldException and fails every test.
        Field scanner = ScanManager.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        scanner.set(ScanManager.getInstance(), null);
    }

    /**
     * Filled by both kinds of test context: view events are stored as tag, event name and payload,
     * device events as name and payload.
     */
    private final List<Object[]> events = new ArrayList<>();

    /** The page's view context as its JS side sees it: the view events that reach it. */
    @SuppressWarnings("unchecked")
    private ThemedReactContext page(ReactApplicationContext host, android.content.Context base) {
        // Subclassing the context lets the test catch the events that views send through it.
        return new ThemedReactContext(host, base) {
            @Override
            public <T> T getJSModule(Class<T> jsInterface) {
                // Every JS module asked for gets this emitter, which records the view's tag, the
                // event name and the payload instead of sending them.
                return (T) (RCTEventEmitter) (tag, name, event) -> events.add(new Object[]{tag, name, event});
            }
        };
    }

    @SuppressWarnings("rawtypes")
    private static ViewManager manager(ReactApplicationContext host, String name) {
        for (ViewManager manager : new AppReactPackage().createViewManagers(host)) {
            if (manager.getName().equals(name)) {
                return manager;
            }
        }
        // Thrown when no view manager with that name is registered, so a renamed manager fails
        // with a clear message.
        throw new AssertionError("no view manager " + name);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aPdaScanReachesTheMountedWatcherAsItsEvent() throws Exception {
        Application app = Boot.application();
        // Each scan test sets this device id before making the view or module, and forgetScanner
        // restores the earlier value afterwards.
        DeviceManagerMy.DEVICE_ID = "520";
        ReactApplicationContext host = new ReactApplicationContext(app);
        ThemedReactContext page = page(host, app);
        ViewManager watcher = manager(host, "ZRNPdaWatcher");
        View view = watcher.createView(page);
        view.setId(41);

        // The scan arrives as this broadcast with the code in the data extra. Idling the main
        // looper lets the receiver run before events are counted.
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT5566778801"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(41, events.get(0)[0]);
        // The event name that was sent is looked up in the manager's exported direct event types
        // to get the JS prop name, here onClick.
        assertEquals("onClick", ((java.util.Map<?, ?>) watcher.getExportedCustomDirectEventTypeConstants().get(events.get(0)[1])).get("registrationName"));
        assertEquals("ZT5566778801", ((WritableMap) events.get(0)[2]).getString("message"));

        // After the view is dropped a second scan must add no event, so the count stays at one.
        watcher.onDropViewInstance(view);
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT5566778802"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aKeyPressedOnTheRnPageReachesItsKeyListenerViewOncePerSecond() throws Exception {
        Application app = Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ZRouter.init(app);
        ZRouterManager.getInstance().setTopActivity(null);
        LegoReactRouter.getInstance().open("https://rn.example/station/index.html?moduleName=Station", null, null);
        // Opening the page through the router starts ZRNActivity, and the started intent is
        // replayed to build the page that receives the key presses.
        ZRNActivity rnPage = Robolectric.buildActivity(ZRNActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ReactApplicationContext host = new ReactApplicationContext(app);
        host.onHostResume(rnPage);
        ViewManager listener = manager(host, "ZRNPdaDownListenerView");
        View view = listener.createView(page(host, rnPage));
        view.setId(42);

        // The second press comes within the same second as the first and adds no event, so only
        // one event is recorded.
        rnPage.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        rnPage.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        assertEquals(1, events.size());
        assertEquals(42, events.get(0)[0]);
        assertEquals("onScanDownEvent", ((java.util.Map<?, ?>) listener.getExportedCustomDirectEventTypeConstants().get(events.get(0)[1])).get("registrationName"));
        assertEquals(KeyEvent.KEYCODE_F1, ((WritableMap) events.get(0)[2]).getInt("keyCode"));

        listener.onDropViewInstance(view);
        // Waiting a full second rules out the rate limit, so a missing event after this press
        // shows the dropped view no longer listens.
        Thread.sleep(1000);
        rnPage.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        assertEquals(1, events.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPdaScanReachesThePageAsItsScanResultEvent() throws Exception {
        Application app = Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        DeviceManagerMy.DEVICE_ID = "520";
        ReactApplicationContext host = new ReactApplicationContext(app) {
            @Override
            public <T> T getJSModule(Class<T> jsInterface) {
                // Device events carry only a name and a payload, unlike the view events recorded
                // through page.
                return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> events.add(new Object[]{name, data});
            }
        };
        // Creating the module is all the test does before broadcasting a scan. orElseThrow fails
        // the test if no module named ZRNPdaWatch is registered.
        new AppReactPackage().createNativeModules(host).stream()
                .filter(module -> module.getName().equals("ZRNPdaWatch")).findFirst().orElseThrow(AssertionError::new);

        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT5566778804"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals("onPdaScanResult", events.get(0)[0]);
        assertEquals("ZT5566778804", ((WritableMap) events.get(0)[1]).getString("code"));
        // A delivered scan reports statusCode 200 alongside the code.
        assertEquals(200, ((WritableMap) events.get(0)[1]).getInt("statusCode"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theInfraredWatcherHearsPdaScansAndTheOcrPhonesThatAreNumbers() throws Exception {
        Application app = Boot.application();
        DeviceManagerMy.DEVICE_ID = "520";
        ReactApplicationContext host = new ReactApplicationContext(app);
        ViewManager manager = manager(host, "ZRNPdaInfraredWatcher");
        View view = manager.createView(page(host, app));
        view.setId(43);

        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT5566778803"));
        shadowOf(Looper.getMainLooper()).idle();
        // For this watcher the payload's message is a map whose barcodeInfos array holds the
        // scanned code as the result of its first entry.
        com.facebook.react.bridge.ReadableMap scanned = ((WritableMap) events.get(0)[2]).getMap("message");
        assertEquals("ZT5566778803", scanned.getArray("barcodeInfos").getMap(0).getString("result"));
        assertEquals("onClick", ((java.util.Map<?, ?>) manager.getExportedCustomDirectEventTypeConstants().get(events.get(0)[1])).get("registrationName"));

        // The manager itself implements PdaScanListener, so OCR phone results are fed straight to
        // it.
        com.brivitro.families.ztofamilies.PdaScanListener ocr = (com.brivitro.families.ztofamilies.PdaScanListener) manager;
        // Of these two calls only one adds an event, as the count of two shows. That event's
        // recipientPhone is the digits with the ^_^ marker written as four asterisks.
        ocr.onOCRPhone("运单,138^_^5678");
        ocr.onOCRPhone("138^_^5678");
        assertEquals(2, events.size());
        assertEquals("138****5678", ((WritableMap) events.get(1)[2]).getMap("message").getString("recipientPhone"));

        // Dropping the view also stops scans, so the broadcast after it leaves the count at two.
        manager.onDropViewInstance(view);
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT5566778804"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
    }
}
