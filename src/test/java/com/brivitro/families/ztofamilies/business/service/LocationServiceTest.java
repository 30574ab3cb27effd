/*
 * Logs in against a stub backend, creates LocationService, registers a callback through its binder
 * and simulates one GPS fix with Robolectric's location manager shadow, checking that the callback
 * heard its longitude and latitude. It then asks the service to upload, checks that the backend
 * received the fix under the logged-in station's depot, and checks that the service has emptied
 * its gathered fixes. The list of sent fixes can hold entries from earlier tests, so only entries
 * added after the upload call are read.
 */
package com.brivitro.families.ztofamilies.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import com.brivitro.families.ztofamilies.LocationCallback;
import com.brivitro.families.ztofamilies.LocationServiceAidl;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/**
 * The location service: a bound client hears each fix that the device gives, and the fixes
 * gathered are sent for the logged-in operator's station.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void aBoundClientHearsEachFixAndTheFixesAreSent() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // Logging in through the launch, guide and login screens gives the session whose depot
        // code is later sent with the fix.
        Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");

        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create();
        LocationService service = controller.get();
        // onBind is called directly, and the binder it returns implements LocationServiceAidl
        // itself, so the callback is registered without any remote proxy.
        IBinder binder = service.onBind(new Intent(app, LocationService.class));
        List<double[]> heard = new ArrayList<>();
        ((LocationServiceAidl) binder).registerCallback(new LocationCallback() {
            @Override
            public void onLocationReceived(double longitude, double latitude, String province, String city,
                                           String district, String street, String address) {
                heard.add(new double[]{longitude, latitude});
            }

            @Override
            public IBinder asBinder() {
                // A new Binder stands as the callback's identity, since nothing here crosses a
                // process.
                return new android.os.Binder();
            }
        });

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Lets queued work run, so the fix has reached the callback before the count is read.
        Boot.idle();
        assertEquals(1, heard.size());
        assertEquals(120.15, heard.get(0)[0], 1e-9);
        assertEquals(30.28, heard.get(0)[1], 1e-9);

        List<JsonObject> sent = server.getState("locations", java.util.concurrent.CopyOnWriteArrayList::new);
        // Only the entries after this size are checked, because the list may already hold fixes
        // from earlier tests.
        int before = sent.size();
        service.uploadLocation2();
        Boot.waitFor(() -> sent.size() > before);
        assertEquals("D0001", sent.get(before).get("depotCode").getAsString());
        assertEquals(30.28, sent.get(before).get("latitude").getAsDouble(), 1e-9);
        // The gathered fixes may be cleared after the send has been recorded, hence a wait of
        // their own.
        Boot.waitFor(() -> service.locationEntities.isEmpty());
        assertTrue(service.locationEntities.isEmpty());
        controller.destroy();
    }
}
