/*
 * Makes the scanner that DeviceManagerMy picks for model "SQ42" and starts it as the app would. It
 * then runs by hand the ScanService that init asks for, since Robolectric only records a started
 * service. Each test sets a prefix "<" and a suffix ">", one test with a single settings broadcast
 * and the other with the two setters, before a raw read of "ZT1234567890". Both expect the screen
 * to hear "<ZT1234567890>". The model is captured when the test object is made and put back after
 * each test.
 */
package com.brivitro.scannerutill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brivitro.scannerutill.urovo.service.ScanService;
import com.brivitro.scannerutill.vender.AbstractScanner;
import com.brivitro.start.Boot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A Urovo PDA: DeviceManagerMy makes its scanner, and the scan head's reads come through the app's scan service with the prefix and suffix that the device's settings set. */
@RunWith(RobolectricTestRunner.class)
public class UrovoScanTest {

    private final String model = DeviceManagerMy.DEVICE_ID;

    @After
    public void restoreModel() {
        DeviceManagerMy.DEVICE_ID = model;
    }

    @Test
    public void aUrovoReadReachesTheScreenThroughTheScanServiceWithItsPrefixAndSuffix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        AbstractScanner scanner = startUrovo(app, heard);
        // Prefix and suffix arrive together in one settings broadcast.
        app.sendBroadcast(new Intent("com.android.service_settings").putExtra(DeviceManagerMy.SETTING_SCAN_PREFIX, "<")
                .putExtra(DeviceManagerMy.SETTING_SCAN_SUFFIX, ">"));
        // Lets the receivers handle the settings before the read is sent.
        Boot.idle();

        readAndRelease(app, scanner);
        assertEquals(List.of("<ZT1234567890>"), heard);
    }

    @Test
    public void aPrefixAndASuffixSetOneByOneBothStay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        AbstractScanner scanner = startUrovo(app, heard);
        // Set by two separate calls: the expected result shows the suffix call keeps the prefix
        // set just before it.
        DeviceManagerMy.setScanPrefix(app, "<");
        DeviceManagerMy.setScanSuffix(app, ">");
        Boot.idle();

        readAndRelease(app, scanner);
        assertEquals(List.of("<ZT1234567890>"), heard);
    }

    /** A Urovo device's scanner, started as the app starts it, its service running. */
    private static AbstractScanner startUrovo(Application app, List<String> heard) {
        DeviceManagerMy.DEVICE_ID = "SQ42";
        AbstractScanner scanner = DeviceManagerMy.getScanner(app);
        scanner.setOnScanListener(heard::add);
        scanner.init(app);
        // Robolectric records startService without running it, so the test checks that init asked
        // for ScanService and then creates and starts that service itself.
        Intent launched = shadowOf(app).getNextStartedService();
        assertEquals(ScanService.class.getName(), launched.getComponent().getClassName());
        // Runs the service's onCreate, then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(ScanService.class, launched).create().startCommand(0, 1);
        return scanner;
    }

    private static void readAndRelease(Application app, AbstractScanner scanner) {
        byte[] code = "ZT1234567890".getBytes(StandardCharsets.UTF_8);
        // The read comes as raw bytes under "barocode", spelled as it stands, with its byte count
        // under "length": 12 for this ASCII code.
        app.sendBroadcast(new Intent("urovo.rcv.message").putExtra("barocode", code).putExtra("length", code.length));
        Boot.idle();
        // The scanner is released only after the idle, so the read has been delivered by then.
        scanner.release();
    }
}
