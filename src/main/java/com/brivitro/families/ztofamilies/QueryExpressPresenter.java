/*
 * Drives the waybill detail screen against the backend. Each public method builds a request body
 * from BackendCalls.waybill (bill code and company code) or BackendCalls.station, adds its own
 * fields, and enqueues the Retrofit call on one shared BackendCalls. The answer is routed to a
 * QueryExpressView callback. Calls answered through Shown report a refusal as onRequestError,
 * while the others choose their own refusal path. Photos go through one WaybillPictureUpload, and
 * outboundWithPhoto chains an outbound and then an upload. These two shared holders are what
 * detachView stops.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInbounOperationRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.PathPushInfoResult;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.brivitro.marketdomin.entity.result.SaveOrderResult;
import com.brivitro.marketdomin.entity.result.ScanAttachInfoResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;
import com.brivitro.marketdomin.entity.result.query.MoreWbResult;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;
import com.brivitro.marketdomin.entity.result.query.WbInfoPicResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The waybill detail screen's work on the backend, for the logged-in user's station: a waybill's
 * detail, its operation records, its trajectory pushes, its pictures and the station's other
 * parcels for its receiver; and what the screen does to it: its remark, receiver and tags, its
 * outbound (with or without a photo), its inbound cancelled, confirmed, dispatched or recalled,
 * the pickup notice and the voice call to its receiver.
 */
public class QueryExpressPresenter {

    /**
     * Retrofit endpoints under the base URL. Each one answers with an HttpResult wrapper. The
     * three waiting-inbound operations take a WaitingInbounOperationRequ as their body; all the
     * others take a map body.
     */
    public interface QueryExpressApi {
        @POST("waybill/detail")
        Call<HttpResult<WbDetailInfo>> detail(@Body Map<String, Object> body);

        @POST("waybill/scanAttachInfo")
        Call<HttpResult<List<ScanAttachInfoResult>>> scanAttachInfo(@Body Map<String, Object> body);

        @POST("waybill/moreWaybills")
        Call<HttpResult<MoreWbResult>> moreWaybills(@Body Map<String, Object> body);

        @POST("waybill/pictures")
        Call<HttpResult<WbInfoPicResult>> pictures(@Body Map<String, Object> body);

        @POST("waybill/pushTrajectory")
        Call<HttpResult<List<PathPushInfoResult>>> pushTrajectory(@Body Map<String, Object> body);

        @POST("waybill/repush")
        Call<HttpResult<Boolean>> repush(@Body Map<String, Object> body);

        @POST("waybill/updateRemark")
        Call<HttpResult<Boolean>> updateRemark(@Body Map<String, Object> body);

        @POST("waybill/updateReceiver")
        Call<HttpResult<WbDetailInfo>> updateReceiver(@Body Map<String, Object> body);

        @POST("waybill/tagConfigs")
        Call<HttpResult<List<BaseInfoConfigEntity>>> tagConfigs(@Body Map<String, Object> body);

        @POST("waybill/saveTags")
        Call<HttpResult<Boolean>> saveTags(@Body Map<String, Object> body);

        @POST("waybill/outbound")
        Call<HttpResult<SaveOrderResult>> outbound(@Body Map<String, Object> body);

        @POST("outbound/retreatReasons")
        Call<HttpResult<List<RetreatsOutReason>>> retreatReasons(@Body Map<String, Object> body);

        @POST("waybill/cancelInbound")
        Call<HttpResult<Boolean>> cancelInbound(@Body Map<String, Object> body);

        @POST("waybill/waitingInbound/confirm")
        Call<HttpResult<Boolean>> confirmInbound(@Body WaitingInbounOperationRequ body);

        @POST("waybill/waitingInbound/dispatch")
        Call<HttpResult<Boolean>> dispatch(@Body WaitingInbounOperationRequ body);

        @POST("waybill/waitingInbound/recall")
        Call<HttpResult<Boolean>> recall(@Body WaitingInbounOperationRequ body);

        @POST("waybill/sendNotice")
        Call<HttpResult<Boolean>> sendNotice(@Body Map<String, Object> body);

        @POST("waybill/voiceCall")
        Call<HttpResult<Boolean>> voiceCall(@Body Map<String, Object> body);
    }

    /**
     * The only receiver of results. Every answer below ends in one of its methods.
     */
    private final QueryExpressView view;

    private final QueryExpressApi api;

    /**
     * One holder for every request this presenter sends, so that detachView can cancel all of them
     * with a single call.
     */
    private final BackendCalls calls = new BackendCalls();

    /**
     * Sends a photo for a waybill and hands back its OutBoundSavePicResult, which the callbacks
     * below treat as possibly null.
     */
    private final WaybillPictureUpload pictures = new WaybillPictureUpload();

    public QueryExpressPresenter(QueryExpressView view) {
        this.view = view;
        // The base URL is read once, here, so the API proxy stays bound to the address in force
        // when the presenter is built.
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(QueryExpressApi.class);
    }

    /** A refusal is told to the screen as its message. */
    private abstract class Shown<T> implements BackendCalls.Answer<T> {
        @Override
        public void onRefused(String message, String code) {
            // The refusal's message goes in as the first argument and its code as the second.
            view.onRequestError(message, code);
        }
    }

    public void loadDetail(String billCode, String expressCompanyCode) {
        // The body holds just the bill and company codes. The result is bound as received, so
        // bindWbDetail can be given null.
        calls.enqueue(api.detail(BackendCalls.waybill(billCode, expressCompanyCode)), new Shown<WbDetailInfo>() {
            @Override
            public void onResult(WbDetailInfo result) {
                view.bindWbDetail(result);
            }
        });
    }

    /** The detail is loaded after the records, with none when they could not be read. */
    public void loadScanAttachInfo(String billCode, String expressCompanyCode) {
        // Both outcomes call onScanAttachLoaded with a list and never with null. A refusal shows
        // up as an empty list, not as an error.
        calls.enqueue(api.scanAttachInfo(BackendCalls.waybill(billCode, expressCompanyCode)), BackendCalls.Answer.of(result -> view.onScanAttachLoaded(result == null ? new ArrayList<>() : result), (message, code) -> view.onScanAttachLoaded(new ArrayList<>())));
    }

    public void loadMoreWaybills(String billCode, String expressCompanyCode) {
        // A plain Answer that overrides only onResult, so a refusal here never reaches
        // onRequestError. A null result is replaced by an empty MoreWbResult.
        calls.enqueue(api.moreWaybills(BackendCalls.waybill(billCode, expressCompanyCode)), new BackendCalls.Answer<MoreWbResult>() {
            @Override
            public void onResult(MoreWbResult result) {
                view.bindMoreWb(result == null ? new MoreWbResult() : result);
            }
        });
    }

    public void loadWaybillPics(String billCode, String expressCompanyCode) {
        calls.enqueue(api.pictures(BackendCalls.waybill(billCode, expressCompanyCode)), new Shown<WbInfoPicResult>() {
            @Override
            public void onResult(WbInfoPicResult result) {
                // The result is passed through as received, null included.
                view.onSignPicsLoaded(result);
            }
        });
    }

    /** The synthesized sign picture is shown after the others. */
    public void loadSignImage(String billCode, String synSignImage, PicPreviewBean bean) {
        // No request is made; the preview opens straight away with the bean and the synthesized
        // image.
        view.openOutboundPicPreview(bean, synSignImage);
    }

    public void loadPushTrajectory(String billCode, String expressCompanyCode) {
        // A refusal is reported as showTrackNotFound, not as an error. A null list becomes an
        // empty one.
        calls.enqueue(api.pushTrajectory(BackendCalls.waybill(billCode, expressCompanyCode)), BackendCalls.Answer.of(result -> view.onPushTrajectoryLoaded(result == null ? new ArrayList<>() : result), (message, code) -> view.showTrackNotFound()));
    }

    public void repushTrajectory(String billCode, String expressCompanyCode, int pushType) {
        Map<String, Object> body = BackendCalls.waybill(billCode, expressCompanyCode);
        // pushType is sent as given. Only an answer of exactly true counts as success: false, null
        // and a refusal all report false.
        body.put("pushType", pushType);
        calls.enqueue(api.repush(body), BackendCalls.Answer.of(result -> view.onRepushResult(Boolean.TRUE.equals(result)), (message, code) -> view.onRepushResult(false)));
    }

    public void updateRemark(String billCode, String expressCompanyCode, String remark) {
        Map<String, Object> body = BackendCalls.waybill(billCode, expressCompanyCode);
        // The remark is sent unchanged, null or empty included.
        body.put("remark", remark);
        calls.enqueue(api.updateRemark(body), new Shown<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // A null answer reports false, the same as an answer of false.
                view.onModifyResult(Boolean.TRUE.equals(result));
            }
        });
    }

    /** name and mobile are the receiver's new ones; sendSms sends the pickup notice to the new mobile. */
    public void updateReceiverInfo(WbDetailInfo wbDetailInfo, String name, String mobile, boolean sendSms) {
        // The body is keyed by the existing waybill's codes. Only the receiver fields and the SMS
        // flag are added to it.
        Map<String, Object> body = BackendCalls.waybill(wbDetailInfo.getBillCode(), wbDetailInfo.getExpressCompanyCode());
        body.put("receiveMan", name);
        body.put("receiveManMobile", mobile);
        body.put("sendSms", sendSms);
        calls.enqueue(api.updateReceiver(body), new Shown<WbDetailInfo>() {
            @Override
            public void onResult(WbDetailInfo result) {
                // The backend's updated detail is handed back, so the screen can rebind from it.
                view.onReceiverUpdated(result);
            }
        });
    }

    public void loadBaseInfoConfigs() {
        // The tag list belongs to the station, not to a waybill. A refusal calls
        // showConfigPopup(null), so the popup must cope with a null list.
        calls.enqueue(api.tagConfigs(BackendCalls.station()), BackendCalls.Answer.of(result -> view.showConfigPopup(result), (message, code) -> view.showConfigPopup(null)));
    }

    public void saveBaseInfoConfigs(String billCode, String expressCompanyCode, List<String> codes) {
        Map<String, Object> body = BackendCalls.waybill(billCode, expressCompanyCode);
        // The chosen tag codes are sent as one list under "codes".
        body.put("codes", codes);
        calls.enqueue(api.saveTags(body), new Shown<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The Boolean is not checked, so any answered save dismisses the popup, even one
                // of false.
                view.onDismissed();
            }
        });
    }

    /** A return (退件出库) asks for a return reason first, as the outbound page's; with none offered it goes without. */
    public void takeWaybill(QueryEnterInfoResult info) {
        // The return reasons are asked for the station before anything is taken out.
        calls.enqueue(api.retreatReasons(BackendCalls.station()), new Shown<List<RetreatsOutReason>>() {
            @Override
            public void onResult(List<RetreatsOutReason> result) {
                // With no reasons (null or empty) the outbound goes out at once with a null
                // reason. Otherwise the screen receives the reasons together with info.
                if (result == null || result.isEmpty()) {
                    submitOutbound(info, null);
                } else {
                    view.showRetreatReasons(result, info);
                }
            }
        });
    }

    /**
     * takeType comes from the searched entry. retreatReason may be null when no reason applies.
     */
    public void submitOutbound(QueryEnterInfoResult info, String reason) {
        Map<String, Object> body = BackendCalls.waybill(info.getBillCode(), info.getExpressCompanyCode());
        body.put("takeType", info.getTakeType());
        body.put("retreatReason", reason);
        // An answered outbound goes to onSaveOrderResult, whatever its status. A refusal goes to
        // onSaveFailed with the refusal's message and code.
        calls.enqueue(api.outbound(body), BackendCalls.Answer.of(result -> view.onSaveOrderResult(result), (message, code) -> view.onSaveFailed(message, code)));
    }

    /** The parcel is taken out, then its photo is bound to it. */
    public void outboundWithPhoto(WbDetailInfo wbDetailInfo, String path) {
        Map<String, Object> body = BackendCalls.waybill(wbDetailInfo.getBillCode(), wbDetailInfo.getExpressCompanyCode());
        // takeType is fixed at 0 here, unlike submitOutbound, which takes it from the entry.
        body.put("takeType", 0);
        calls.enqueue(api.outbound(body), new BackendCalls.Answer<SaveOrderResult>() {
            @Override
            public void onResult(SaveOrderResult result) {
                // The photo is sent only after an outbound answered with status true. A null or
                // failed result goes to onSaveOrderResult, and no upload happens.
                if (result == null || !result.isStatus()) {
                    view.onSaveOrderResult(result);
                    return;
                }
                // The company image goes along with the photo. The upload result, possibly null,
                // is handed on with the waybill it belongs to.
                pictures.send(wbDetailInfo.getBillCode(), wbDetailInfo.getExpressCompanyCode(),
                        wbDetailInfo.getExpressCompanyImg(), path, saved -> view.onPicUploaded(saved, wbDetailInfo));
            }

            // A refused outbound reports onSaveFailed, and no photo is sent.
            @Override
            public void onRefused(String message, String code) {
                view.onSaveFailed(message, code);
            }
        });
    }

    public void uploadInboundPhoto(String billCode, String expressCompanyCode, String companyImg, String path) {
        // Success needs a non-null result with status true. The screen then gets the local path
        // back.
        pictures.send(billCode, expressCompanyCode, companyImg, path, saved -> {
            if (saved != null && saved.isStatus()) {
                view.onUploadSuccess(path);
            } else {
                // Every failed upload reports the same fixed message, with a null code.
                view.onSaveFailed("图片上传失败", null);
            }
        });
    }

    /** An outbound photo that did not reach the picture store is sent again. */
    public void uploadPicToEc(Context context, String ecCode, String ecLogo, String wbNum, String picPath) {
        // Parameters are re-ordered for send: wbNum is the bill code and ecCode the company code.
        pictures.send(wbNum, ecCode, ecLogo, picPath, saved -> {
            // The local file is deleted only when the store answered with status true and a
            // non-empty image URL. On any other outcome the file stays on disk.
            if (saved != null && saved.isStatus() && !StringUtils.isEmpty(saved.getImageUrl())) {
                FileUtils.delete(picPath);
            }
        });
    }

    public void cancelInbound(String billCode, String expressCompanyCode) {
        // The Boolean is not checked; any answered cancel refreshes the screen.
        calls.enqueue(api.cancelInbound(BackendCalls.waybill(billCode, expressCompanyCode)), new Shown<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                view.refreshAfterChange();
            }
        });
    }

    public void confirmInbound(WaitingInbounOperationRequ request) {
        calls.enqueue(api.confirmInbound(request), new Shown<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // false marks the waybill as no longer waiting for inbound. The refresh that
                // follows reloads the screen.
                view.onStatusChanged(false);
                view.refreshAfterChange();
            }
        });
    }

    public void dispatchWaybill(WaitingInbounOperationRequ request) {
        calls.enqueue(api.dispatch(request), new Shown<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The toast is shown for any answered dispatch, since the Boolean is not read. A
                // refresh follows.
                view.showToast("派件成功");
                view.refreshAfterChange();
            }
        });
    }

    public void recallCloudCall(WaitingInbounOperationRequ request) {
        calls.enqueue(api.recall(request), new Shown<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // Only the status flag changes here (true); unlike the other operations, no
                // refresh follows.
                view.onStatusChanged(true);
            }
        });
    }

    public void sendPickupNotice(String billCode, String expressCompanyCode) {
        calls.enqueue(api.sendNotice(BackendCalls.waybill(billCode, expressCompanyCode)), new Shown<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The toast and refresh follow any answered call, whatever its Boolean.
                view.showToast("发送成功");
                view.refreshAfterChange();
            }
        });
    }

    public void voiceCall(String billCode, String expressCompanyCode, String mobile) {
        Map<String, Object> body = BackendCalls.waybill(billCode, expressCompanyCode);
        // The number to call goes in as "mobile", next to the waybill's codes.
        body.put("mobile", mobile);
        calls.enqueue(api.voiceCall(body), new Shown<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // No refresh follows, since the voice call changes nothing on the screen.
                view.showToast("语音通知已发送");
            }
        });
    }

    /** The take code label is printed again on the connected printer, with the fields that the inbound printed. */
    public void reprintLabel(String takeCode, String billCode, String receiveMan, String receiveManMobile) {
        // The label fields are mapped as follows: the bill code is the footer, the take code the
        // content, the receiver's name the caption and the mobile the hint.
        LadingCodeTagBean.TextFields label = new LadingCodeTagBean.TextFields();
        label.setFooter(billCode);
        label.setContent(takeCode);
        label.setCaption(receiveMan);
        label.setHint(receiveManMobile);
        // A single label is printed; the printing goes through the shared PrinterDataHelper
        // instance.
        PrinterDataHelper.getInstance().printerLoadingCode(Collections.singletonList(label), null, false);
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void detachView() {
        // The pending calls are cancelled first, then the picture uploads are released.
        calls.cancel();
        pictures.release();
    }
}
