package com.brivitro.scannerutill;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.brivitro.scannerutill.vender.AbstractScanner;
import com.brivitro.scannerutill.vender.GkNewScanner;
import com.brivitro.start.Boot;
import com.evrovel.hardware.HardwareManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A Z3 PDA: DeviceManagerMy makes the GK scanner, which HardwareManager opens on the scan broadcast of the device's scan service. */
@RunWith(RobolectricTestRunner.class)
public class GkScanTest {

    private final String model = DeviceManagerMy.DEVICE_ID;

    /** HardwareManager keeps its scanner, made on this test's application, for the process: it is let go. */
    @After
    public void restoreModel() {
        DeviceManagerMy.DEVICE_ID = model;
        HardwareManager.getInstance().destroy();
    }

    @Test
    public void aGkReadReachesTheScreenAndOneWithABraceIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceManagerMy.DEVICE_ID = "Z3";
        List<String> heard = new ArrayList<>();
        AbstractScanner scanner = DeviceManagerMy.getScanner(app);
        assertEquals(GkNewScanner.class, scanner.getClass());
        scanner.setOnScanListener(heard::add);
        scanner.init(app);

        app.sendBroadcast(new Intent("com.evrovel.action.GET_SCANDATA").putExtra("data", "ZT5566778899 ".getBytes(StandardCharsets.UTF_8)));
        app.sendBroadcast(new Intent("com.evrovel.action.GET_SCANDATA").putExtra("data", "{\"sn\":1}".getBytes(StandardCharsets.UTF_8)));
        Boot.idle();
        scanner.release();
        assertEquals(List.of("ZT5566778899"), heard);
    }
}
