package com.brivitro.families.ztofamilies.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.net.BaseNet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** A waiting waybill picture is uploaded and bound to its waybill; with none left the service stops. */
@RunWith(RobolectricTestRunner.class)
public class ExpressWbUploadServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @SuppressWarnings("unchecked")
    @Test
    public void waitingPictureIsUploadedAndBoundThenTheServiceStops() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-UP");
        UserManager.getInstance().saveUser(user);
        File picture = folder.newFile("JT900.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        new ExpressWaybillRecordDao(RuntimeEnvironment.getApplication())
                .insert(ExpressWaybillRecord.create("dev", "JT900", "ZTO", null, picture.getPath(), 1));
        ExpressWbUploadService service = Robolectric.buildService(ExpressWbUploadService.class).create().get();
        Map<String, String> bound = (Map<String, String>) server.state.get("waybillPictures");

        service.dispatchUpload();
        Boot.waitFor(() -> bound.containsKey("D-UP/JT900") && !service.presenter.isProcessing());
        assertTrue(bound.containsKey("D-UP/JT900"));

        service.dispatchUpload();
        Boot.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, new ExpressWaybillRecordDao(RuntimeEnvironment.getApplication()).countPending());
    }
}
