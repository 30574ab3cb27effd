package com.brivitro.families.ztofamilies.business.zrn.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.business.zrn.AppReactPackage;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.start.Boot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** An RN page's PDA watcher view hears the PDA's scans as its onClick events while it is mounted. */
@RunWith(RobolectricTestRunner.class)
public class ZRNPdaWatcherTest {

    private final String model = DeviceManagerMy.DEVICE_ID;

    /** ScanManager keeps the scanner that it opened on an earlier test's application; each test opens its own. */
    @Before
    @After
    public void forgetScanner() throws ReflectiveOperationException {
        DeviceManagerMy.DEVICE_ID = model;
        Field scanner = ScanManager.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        scanner.set(ScanManager.getInstance(), null);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aPdaScanReachesTheMountedWatcherAsItsEvent() throws Exception {
        Application app = Boot.application();
        DeviceManagerMy.DEVICE_ID = "520";
        List<Object[]> events = new ArrayList<>();
        ReactApplicationContext host = new ReactApplicationContext(app);
        ThemedReactContext page = new ThemedReactContext(host, app) {
            @Override
            public <T> T getJSModule(Class<T> jsInterface) {
                return (T) (RCTEventEmitter) (tag, name, event) -> events.add(new Object[]{tag, name, event});
            }
        };
        ViewManager watcher = null;
        for (ViewManager manager : new AppReactPackage().createViewManagers(host)) {
            if (manager.getName().equals("ZRNPdaWatcher")) {
                watcher = manager;
            }
        }
        View view = watcher.createView(page);
        view.setId(41);

        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT5566778801"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(41, events.get(0)[0]);
        assertEquals("onClick", ((java.util.Map<?, ?>) watcher.getExportedCustomDirectEventTypeConstants().get(events.get(0)[1])).get("registrationName"));
        assertEquals("ZT5566778801", ((WritableMap) events.get(0)[2]).getString("message"));

        watcher.onDropViewInstance(view);
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT5566778802"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
    }
}
