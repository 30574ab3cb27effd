/*
 * Logs in, leaves one kept OCR record in the clip_ocr_backup cache folder and runs
 * UploadOcrService's onHandleIntent directly. It then checks that the backend stored a binding for
 * the bill under the station's depot, that the binding's picture key names a stored file, and that
 * the kept file has been removed.
 */
package com.brivitro.families.ztofamilies.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.brivitro.families.ztofamilies.CacheDirUtils;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The OCR pictures kept on inbound: the service uploads each kept picture to the file storage,
 * binds it to its bill on the backend and removes it from the device.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadOcrServiceTest {

    @Test
    public void aKeptPictureIsUploadedBoundToItsBillAndRemoved() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");

        // The file is named by the bill code plus a .0 suffix and holds the bill's code and
        // express company as JSON.
        File kept = new File(CacheDirUtils.getCacheDir(app, true, "clip_ocr_backup"), "75312345670021.0");
        // mkdirs returns false when the folder already exists, so either outcome is accepted.
        assertTrue(kept.getParentFile().mkdirs() || kept.getParentFile().isDirectory());
        Files.write(kept.toPath(), "{\"wbCode\":\"75312345670021\",\"expressCompanyId\":\"ZTO\"}".getBytes(StandardCharsets.UTF_8));

        UploadOcrService service = Robolectric.buildService(UploadOcrService.class).create().get();
        // onHandleIntent is called on the test thread instead of starting the service.
        service.onHandleIntent(new Intent(app, UploadOcrService.class));

        Map<String, JsonObject> pictures = server.getState("ocrPictures", ConcurrentHashMap::new);
        // The key joins the depot code D0001 with the bill code, with a slash between them.
        Boot.waitFor(() -> pictures.containsKey("D0001/75312345670021"));
        JsonObject bound = pictures.get("D0001/75312345670021");
        assertEquals("ZTO", bound.get("expressCompanyCode").getAsString());
        Map<String, byte[]> files = server.getState("files", ConcurrentHashMap::new);
        // billScanPic holds the storage key of the uploaded picture, which must be among the
        // stored files.
        assertTrue(files.containsKey(bound.get("billScanPic").getAsString()));
        assertFalse(kept.exists());
    }
}
