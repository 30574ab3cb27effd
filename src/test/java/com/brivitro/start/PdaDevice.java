package com.brivitro.start;

import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.scannerutill.DeviceManagerMy;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A test on a PDA. ScanManager keeps the scanner that it opened on an earlier test's application, and the pages
 * that earlier tests left in front (a PDA workbench hearing the scans): each test opens its own. The device's
 * model that the test sets goes back after it.
 */
public class PdaDevice extends ExternalResource {

    private final String model = DeviceManagerMy.DEVICE_ID;

    @Override
    protected void before() throws ReflectiveOperationException {
        Field scanner = ScanManager.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        scanner.set(ScanManager.getInstance(), null);
        Field listeners = ScanManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(ScanManager.getInstance())).clear();
    }

    @Override
    protected void after() {
        DeviceManagerMy.DEVICE_ID = model;
    }
}
