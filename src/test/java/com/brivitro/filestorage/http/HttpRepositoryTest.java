package com.brivitro.filestorage.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadRequest;
import com.brivitro.filestorage.model.UploadResult;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.net.BaseNet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** A waybill picture goes to the file storage service with its upload token, and comes back named. */
@RunWith(RobolectricTestRunner.class)
public class HttpRepositoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void pointAtTheBackend() throws Exception {
        BaseNet.setBaseUrl(BackendServer.start(0).baseUrl());
    }

    private static final class Answer extends FileUploadCallback<GenericResponse<UploadResult>> {
        GenericResponse<UploadResult> response;
        Throwable failure;
        long written;

        @Override
        public void onSuccess(GenericResponse<UploadResult> response) {
            this.response = response;
        }

        @Override
        public void onFailure(Throwable e) {
            failure = e;
        }

        @Override
        public void onProgressChange(long transferred, long total) {
            written = transferred;
        }

        void await() throws InterruptedException {
            for (int i = 0; i < 500 && response == null && failure == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private UploadRequest picture(String token) throws Exception {
        File file = folder.newFile("bill.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        UploadRequest request = new UploadRequest(file);
        request.uploadToken = token;
        request.filename = "JT0001";
        request.ext = "jpeg";
        return request;
    }

    @Test
    public void uploadWithItsTokenIsKeptUnderItsName() throws Exception {
        Answer answer = new Answer();
        HttpRepository.getInstance().uploadEncryptFile("", "app", picture("token-1"), answer);
        answer.await();
        assertNull(answer.failure);
        assertEquals("JT0001.jpeg", answer.response.result.fileName);
        assertTrue("progress was told", answer.written > 0);
    }

    @Test
    public void uploadWithoutTokenIsRefused() throws Exception {
        Answer answer = new Answer();
        HttpRepository.getInstance().uploadEncryptFile("", "app", picture(null), answer);
        answer.await();
        assertNull(answer.response);
        assertNotNull(answer.failure);
    }
}
