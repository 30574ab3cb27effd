package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.inbound.SaveWbinfoPicRequ;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.util.List;

/**
 * The waybill pictures kept on the device that are not bound to their waybills yet: type 1 those
 * still waiting or uploading, type 2 those whose upload failed. An upload binds a picture that
 * the file storage holds to its waybill at the backend (one not there yet is sent there first); a
 * record is dropped with its picture.
 */
public class UnloadViewModel {

    private final UnloadListCallback view;
    private final ExpressWaybillRecordDao dao;
    private final SaveWbPicUseCase saveWbPicUseCase = new SaveWbPicUseCase();
    private final WaybillPictureUpload pictures = new WaybillPictureUpload();

    public UnloadViewModel(UnloadListCallback view, ExpressWaybillRecordDao dao) {
        this.view = view;
        this.dao = dao;
    }

    public void load(int uploadType, boolean loadMore) {
        List<ExpressWaybillRecord> records = uploadType == 1 ? dao.getNotDoneRecords() : dao.getFailedRecords();
        view.onDataLoaded(records, loadMore);
    }

    public void upload(ExpressWaybillRecord record) {
        if (StringUtils.isEmpty(record.getUploadedUrl())) {
            // Not in the file storage yet: the picture goes there first, then is bound.
            pictures.send(record.getBillCode(), record.getExpressCompanyCode(), record.getCompanyLogo(), record.getPicturePath(), result -> {
                if (result == null) {
                    view.onUploadFailed("图片上传失败", record.getBillCode());
                } else {
                    view.onSavePicResult(result, record);
                }
            });
            return;
        }
        SaveWbinfoPicRequ request = new SaveWbinfoPicRequ();
        request.depotCode = BackendCalls.depotCode();
        request.billCode = record.getBillCode();
        request.picture = record.getUploadedUrl();
        saveWbPicUseCase.setRequest(request);
        saveWbPicUseCase.execute(new ResponseCallback<OutBoundSavePicResult>() {
            @Override
            public void onNext(OutBoundSavePicResult result) {
                view.onSavePicResult(result, record);
            }

            @Override
            public void onErrorResponse(String message, String code) {
                view.onUploadFailed(message, record.getBillCode());
            }
        });
    }

    public void delete(ExpressWaybillRecord record) {
        dao.delete(record);
    }

    public void release() {
        saveWbPicUseCase.release();
        pictures.release();
    }
}
