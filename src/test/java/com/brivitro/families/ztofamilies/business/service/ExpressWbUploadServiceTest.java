/*
 * Drives ExpressWbUploadService against a stub backend through a waybill picture table that lives
 * on the device and outlives a single test. Each dispatchUpload call is followed by a wait until
 * the presenter has stopped processing, so every check sees the result of one round. The first
 * test runs rounds for a present picture, a missing picture and an empty queue, then one more for
 * a record that already has an upload URL the storage does not hold. The second test writes a
 * large noisy JPEG and checks the size and dimensions of the bytes the storage received. Records
 * the tests add are deleted again at the end of each test.
 */
package com.brivitro.families.ztofamilies.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.net.BaseNet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;

/**
 * The waiting waybill pictures are uploaded one at a time, the oldest first, and bound to their
 * waybills; a picture gone from the device fails for good, one whose upload storage does not hold
 * is refused its binding and waits to be tried again; with none left the service stops. A picture
 * over 350 KB is compressed into the upload's bounds before it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressWbUploadServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's pictures outlive a test in one JVM: those that an earlier test's inbound kept would go first. */
    @Before
    public void dropPicturesLeftWaiting() {
        ExpressWaybillRecordDao dao = new ExpressWaybillRecordDao(RuntimeEnvironment.getApplication());
        // Every record that is not done is deleted, whatever test left it.
        for (ExpressWaybillRecord left : dao.getNotDoneRecords()) {
            dao.delete(left);
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void waitingPicturesAreUploadedOldestFirstAndBoundThenTheServiceStops() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-UP");
        UserManager.getInstance().saveUser(user);
        File picture = folder.newFile("JT900.jpg");
        // A tiny file that starts with the JPEG start-of-image marker, far below the 350 KB limit.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The device's table outlives the test: counts are taken from where it stands.
        ExpressWaybillRecordDao dao = new ExpressWaybillRecordDao(RuntimeEnvironment.getApplication());
        // The count of failed records before this test adds any, so the missing picture should
        // show as exactly one more.
        long failed = dao.countNegative();
        dao.insert(ExpressWaybillRecord.create("dev", "JT900", "ZTO", null, picture.getPath(), 1));
        // Points at a file that was never written: the picture gone from the device.
        dao.insert(ExpressWaybillRecord.create("dev", "JT901", "ZTO", null, new File(folder.getRoot(), "gone.jpg").getPath(), 1));
        // The service is only created; each round is begun by hand with dispatchUpload.
        ExpressWbUploadService service = Robolectric.buildService(ExpressWbUploadService.class).create().get();
        // The server's bindings, keyed by depot code and bill code joined with a slash.
        Map<String, String> bound = (Map<String, String>) server.state.get("waybillPictures");

        service.dispatchUpload();
        // The first round takes JT900, inserted first and so the oldest.
        Boot.waitFor(() -> bound.containsKey("D-UP/JT900") && !service.presenter.isProcessing());
        assertTrue(bound.containsKey("D-UP/JT900"));
        assertEquals(failed, dao.countNegative());
        service.dispatchUpload();
        // The second round takes JT901, whose file is missing; it is counted as failed rather than
        // left waiting.
        Boot.waitFor(() -> dao.countNegative() == failed + 1 && !service.presenter.isProcessing());
        assertEquals(failed + 1, dao.countNegative());

        service.dispatchUpload();
        // With nothing left pending, the round stops the service itself.
        Boot.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, dao.countPending());

        // Uploaded before the app stopped, but not held by storage: its binding is refused, it waits again.
        ExpressWaybillRecord refused = ExpressWaybillRecord.create("dev", "JT902", "ZTO", null, picture.getPath(), 1);
        // An uploaded URL is set on the record, so binding is tried with a URL under which storage
        // holds no file.
        refused.setUploadedUrl("pictures/none.jpg");
        dao.insert(refused);
        service.dispatchUpload();
        // The record is back among the incomplete ones and waiting, and no binding has been stored
        // for it.
        Boot.waitFor(() -> !service.presenter.isProcessing() && dao.getIncompleteRecords().stream().anyMatch(record -> record.getBillCode().equals("JT902")));
        assertTrue(dao.getIncompleteRecords().stream().anyMatch(record -> record.getBillCode().equals("JT902")));
        assertFalse(bound.containsKey("D-UP/JT902"));
        // The waiting JT902 and the failed JT901 are deleted so that the next test's baseline
        // counts do not include them.
        for (ExpressWaybillRecord record : dao.getNotDoneRecords()) {
            dao.delete(record);
        }
        for (ExpressWaybillRecord record : dao.getFailedRecords()) {
            if (record.getBillCode().equals("JT901")) {
                dao.delete(record);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aPictureOverTheLimitIsCompressedBeforeItIsUploaded() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-UP");
        UserManager.getInstance().saveUser(user);
        File picture = folder.newFile("JT910.jpg");
        // A fixed seed gives the same noise on every run; noise compresses poorly, so even a
        // 1600×2400 JPEG at quality 100 comes out over 350 KB, as the next line asserts.
        int[] noise = new Random(7).ints(1600 * 2400).toArray();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(noise, 1600, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        assertTrue(picture.length() > 350 * 1024);
        ExpressWaybillRecordDao dao = new ExpressWaybillRecordDao(RuntimeEnvironment.getApplication());
        dao.insert(ExpressWaybillRecord.create("dev", "JT910", "ZTO", null, picture.getPath(), 1));
        ExpressWbUploadService service = Robolectric.buildService(ExpressWbUploadService.class).create().get();
        Map<String, String> bound = (Map<String, String>) server.state.get("waybillPictures");
        // The stored file bytes, keyed by the URL that a binding holds.
        Map<String, byte[]> files = (Map<String, byte[]>) server.state.get("files");

        service.dispatchUpload();
        Boot.waitFor(() -> bound.containsKey("D-UP/JT910") && !service.presenter.isProcessing());
        // The binding's URL finds the uploaded bytes, and only their bounds are decoded.
        byte[] uploaded = files.get(bound.get("D-UP/JT910"));
        assertTrue(uploaded.length <= 350 * 1024);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length, size);
        // Scaling 1600×2400 to a width of 1080 gives a height of 2400 × 1080 / 1600 = 1620; both
        // sizes allow one pixel either way.
        assertEquals(1080, size.outWidth, 1);
        assertEquals(1620, size.outHeight, 1);
        for (ExpressWaybillRecord record : dao.getNotDoneRecords()) {
            // The done record stays in the table unless it is removed here.
            dao.delete(record);
        }
    }
}

