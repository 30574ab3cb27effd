package com.brivitro.filestorage.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadRequest;
import com.brivitro.filestorage.model.UploadResult;
import com.brivitro.families.ztofamilies.GenerateUploadTokenUseCase;
import com.brivitro.marketdomin.entity.request.UploadFileTokenRequ;
import com.brivitro.marketdomin.entity.result.account.UploadFileToken;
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
 * A waybill picture goes to the file storage service with the upload token that the backend hands
 * the station, and comes back named; a token serves one upload only.
 */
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
            Boot.waitFor(() -> response != null || failure != null);
        }
    }

    private UploadFileToken token() throws InterruptedException {
        UploadFileTokenRequ request = new UploadFileTokenRequ();
        request.setDepotCode("D001");
        request.setBillCode("JT0001");
        GenerateUploadTokenUseCase useCase = new GenerateUploadTokenUseCase();
        useCase.setRequest(request);
        UploadFileToken[] token = new UploadFileToken[1];
        useCase.execute(value -> token[0] = value);
        Boot.waitFor(() -> token[0] != null);
        return token[0];
    }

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
    public void uploadWithTheStationsTokenIsKeptUnderItsNameOnce() throws Exception {
        UploadFileToken token = token();
        Answer answer = new Answer();
        HttpRepository.getInstance().uploadEncryptFile("", token.getAppid(), picture(token.getUploadToken()), answer);
        answer.await();
        assertNull(answer.failure);
        assertEquals("JT0001.jpeg", answer.response.result.fileName);
        assertTrue("progress was told", answer.written > 0);

        Answer again = new Answer();
        HttpRepository.getInstance().uploadEncryptFile("", token.getAppid(), picture(token.getUploadToken()), again);
        again.await();
        assertNull(again.response);
        assertNotNull(again.failure);
    }

    @Test
    public void uploadWithATokenTheBackendNeverGaveIsRefused() throws Exception {
        Answer answer = new Answer();
        HttpRepository.getInstance().uploadEncryptFile("", "station-pictures", picture("made-up"), answer);
        answer.await();
        assertNull(answer.response);
        assertNotNull(answer.failure);
    }
}
