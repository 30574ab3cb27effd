/*
 * Sends an upload through the file storage repository with a token the stub backend never issued,
 * and waits on a callback that records whichever of success or failure arrives, expecting only the
 * failure.
 */
package com.brivitro.filestorage.http;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadRequest;
import com.brivitro.filestorage.model.UploadResult;
import com.brivitro.start.Boot;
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

/**
 * The file storage client's refusal: an upload with a token that the backend never handed the
 * station fails to its callback (an upload that goes through is ExpressWbUploadServiceTest's and
 * UploadOcrServiceTest's, through the app's services).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRepositoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void pointAtTheBackend() throws Exception {
        // Each test starts its own stub backend on a free port and points the shared base URL at
        // it.
        BaseNet.setBaseUrl(BackendServer.start(0).baseUrl());
    }

    /**
     * Records the outcome of one upload; the fields are read on the test thread after await
     * returns.
     */
    private static final class Answer extends FileUploadCallback<GenericResponse<UploadResult>> {
        GenericResponse<UploadResult> response;
        Throwable failure;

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
        }

        /**
         * Polls until either outcome field is filled; progress reports do not end the wait.
         */
        void await() throws InterruptedException {
            Boot.waitFor(() -> response != null || failure != null);
        }
    }

    /**
     * Writes four bytes to a new temporary file and wraps it in a request with the given token, a
     * fixed file name and a jpeg extension.
     */
    private UploadRequest picture(String token) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        UploadRequest request = new UploadRequest(file);
        request.uploadToken = token;
        request.filename = "JT0001";
        request.ext = "jpeg";
        return request;
    }

    @Test
    public void uploadWithATokenTheBackendNeverGaveIsRefused() throws Exception {
        Answer answer = new Answer();
        // The made-up token must bring the refusal through onFailure, leaving onSuccess uncalled.
        HttpRepository.getInstance().uploadEncryptFile("", "station-pictures", picture("made-up"), answer);
        answer.await();
        assertNull(answer.response);
        assertNotNull(answer.failure);
    }
}
