/*
 * Stores one tracking event through the app's DAO, runs the tracking service's upload action
 * against a local stub backend, and checks that the backend received exactly that event under its
 * own field names while the table ends up empty.
 */
package com.brivitro.families.ztofamilies.track;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brivitro.families.ztofamilies.TxEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.track.service.TrackService;
import com.brivitro.marketdata.dao.TxEventDao;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.lannelia.base.net.BaseNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The stored tracking events go up in one batch, and the store is cleared once the backend took it. */
@RunWith(RobolectricTestRunner.class)
public class TrackServiceTest {

    @SuppressWarnings("unchecked")
    @Test
    public void storedEventsAreUploadedAndThenCleared() throws Exception {
        // Port 0 lets the stub server pick a free port; BaseNet is pointed at it before the
        // service is built, so the upload goes there.
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        TxEventDao dao = App.getInstance().getDaoSession().getTxEventDao();
        dao.insert(new TxEvent(null, "inbound_scan", "{\"billCode\":\"JT001\"}", "1700000000000"));
        TrackService service = Robolectric.buildService(TrackService.class).create().get();

        // onHandleIntent is called directly with the upload action, and the emptying of the table
        // is then polled for rather than assumed on return.
        service.onHandleIntent(new Intent("com.brivitro.families.ztofamilies.track.service.action.BAZ"));
        Boot.waitFor(() -> dao.count() == 0);

        List<JsonObject> received = (List<JsonObject>) server.state.get("trackEvents");
        assertEquals(1, received.size());
        // The stored code and the billCode inside the stored JSON come back as event_code and
        // event_data1.
        assertEquals("inbound_scan", received.get(0).get("event_code").getAsString());
        assertEquals("JT001", received.get(0).get("event_data1").getAsString());
        assertEquals(0, dao.count());
    }
}
