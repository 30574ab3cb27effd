/*
 * Uploads a waybill photo in two chained backend steps. store gets an upload token for the
 * station's depot, uploads the file with it and hands back the stored file name. send then passes
 * that name to bindPicture, which saves it against the bill and company code. A failure at either
 * step reaches send's callback as null. Answers to send pass through answer, which drops them once
 * release has run, while store's own consumer is called directly.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.filestorage.http.FileUploadCallback;
import com.brivitro.filestorage.http.HttpRepository;
import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadRequest;
import com.brivitro.filestorage.model.UploadResult;
import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;
import com.brivitro.marketdomin.entity.request.inbound.SaveWbinfoPicRequ;
import com.brivitro.marketdomin.entity.result.account.UploadFileToken;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.io.File;

/** A waybill's photo sent to the file storage and bound to the waybill at the station. */
public class WaybillPictureUpload {

    /**
     * One token use case per instance, reused by every upload this object starts.
     */
    private final GenerateUploadTokenUseCase tokenUseCase = new GenerateUploadTokenUseCase();

    private final SaveWbPicUseCase savePicUseCase = new SaveWbPicUseCase();

    /**
     * Set by release and never cleared, so an instance stops answering for good.
     */
    private boolean released;

    public interface PictureSaved {
        void onSaved(OutBoundSavePicResult result);
    }

    /**
     * The picture goes to the file storage (with a one-upload token) and is then bound to the
     * waybill; saved hears the binding, or null when a step failed.
     */
    public void send(String billCode, String companyCode, String companyImg, String path, PictureSaved saved) {
        // A null name means the token request or the upload failed, so the binding step is
        // skipped.
        store(path, picture -> {
            if (picture == null) {
                answer(saved, null);
            } else {
                bindPicture(billCode, companyCode, companyImg, path, picture, saved);
            }
        });
    }

    /** The picture sent to the file storage (with a one-upload token); stored hears its name there, or null when it failed. */
    public void store(String path, java.util.function.Consumer<String> stored) {
        OnlyDepotCodeRequ request = new OnlyDepotCodeRequ();
        request.setDepotCode(BackendCalls.depotCode());
        tokenUseCase.setRequest(request);
        tokenUseCase.execute(new ResponseCallback<UploadFileToken>() {
            @Override
            public void onNext(UploadFileToken token) {
                UploadRequest upload = new UploadRequest(new File(path));
                // The token from the first request travels in the upload request itself.
                upload.uploadToken = token.getUploadToken();
                HttpRepository.getInstance().uploadEncryptFile("", token.getAppid(), upload,
                        new FileUploadCallback<GenericResponse<UploadResult>>() {
                            @Override
                            public void onSuccess(GenericResponse<UploadResult> response) {
                                // This file name becomes the picture field that bindPicture sends.
                                stored.accept(response.result.fileName);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                stored.accept(null);
                            }

                            @Override
                            public void onProgressChange(long transferred, long total) {
                            }
                        });
            }

            @Override
            public void onErrorResponse(String message, String code) {
                stored.accept(null);
            }
        });
    }

    private void bindPicture(String billCode, String companyCode, String companyImg, String path, String picture, PictureSaved saved) {
        SaveWbinfoPicRequ request = new SaveWbinfoPicRequ();
        request.depotCode = BackendCalls.depotCode();
        request.billCode = billCode;
        request.expressCompanyCode = companyCode;
        request.picture = picture;
        savePicUseCase.setRequest(request);
        savePicUseCase.execute(new ResponseCallback<OutBoundSavePicResult>() {
            @Override
            public void onNext(OutBoundSavePicResult result) {
                // Only a non-null result is filled in with the logo and the local path; a null
                // result still reaches answer.
                if (result != null) {
                    result.setDeployType(true);
                    result.setEcLogo(companyImg);
                    result.setWbPicLocalPath(path);
                }
                // A success with a null body reaches the caller as null, the same as a failure.
                answer(saved, result);
            }

            @Override
            public void onErrorResponse(String message, String code) {
                answer(saved, null);
            }
        });
    }

    private void answer(PictureSaved saved, OutBoundSavePicResult result) {
        // Results that come in after release are dropped silently.
        if (!released) {
            saved.onSaved(result);
        }
    }

    /** Stops the requests under way; nothing more is heard. */
    public void release() {
        released = true;
        tokenUseCase.release();
        savePicUseCase.release();
    }
}
