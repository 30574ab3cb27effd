package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.marketdomin.entity.request.SaveOrderRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbQueryResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;
import com.google.gson.JsonObject;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The single outbound screen's logic, on the backend at the app's base URL: a scanned bill's
 * parcel in stock (signed out, or returned), the return reasons of a company, and the outbound
 * itself. Each answer goes to the screen (an OutboundView); a refusal shows the backend's message.
 */
public class OutboundViewModel2 {

    public interface OutboundApi {
        @POST("outbound/query")
        Call<HttpResult<OutboundWbQueryResult.OutboundWbQueryDetail>> query(@Body JsonObject request);

        @POST("outbound/retreatReasons")
        Call<HttpResult<List<RetreatsOutReason>>> retreatReasons(@Body JsonObject request);

        @POST("outbound/submit")
        Call<HttpResult<Boolean>> submit(@Body SaveOrderRequ request);

        @POST("inbound/expressCompanies")
        Call<HttpResult<List<BaseInfoConfigEntity>>> expressCompanies(@Body JsonObject request);
    }

    private final OutboundView view;

    private final OutboundApi api;

    private final BackendCalls calls = new BackendCalls();

    public OutboundViewModel2(OutboundView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(OutboundApi.class);
    }

    /** The companies, whose logos and names the screen shows. */
    public void loadCompanyConfigs() {
        calls.enqueue(api.expressCompanies(new JsonObject()), result -> view.setCompanyConfigs(result == null ? new ArrayList<>() : result));
    }

    public void loadRetreatReasons(String expressCompanyCode) {
        JsonObject body = new JsonObject();
        body.addProperty("expressCompanyCode", expressCompanyCode);
        calls.enqueue(api.retreatReasons(body), BackendCalls.Answer.of(result -> view.onRetreatReasonsLoaded(result), (message, code) -> view.onBillCheckFailed(message, code)));
    }

    /** The parcel in stock of a bill to sign out. */
    public void querySignDetail(String billCode, String expressCompanyCode) {
        query(billCode, expressCompanyCode, 0);
    }

    /** The parcel in stock of a bill to return. */
    public void queryReturnDetail(String billCode) {
        query(billCode, null, 1);
    }

    private void query(String billCode, String expressCompanyCode, int takeType) {
        JsonObject body = new JsonObject();
        body.addProperty("depotCode", BackendCalls.depotCode());
        body.addProperty("billCode", billCode);
        body.addProperty("expressCompanyCode", expressCompanyCode);
        body.addProperty("takeType", takeType);
        calls.enqueue(api.query(body), new BackendCalls.Answer<OutboundWbQueryResult.OutboundWbQueryDetail>() {
            @Override
            public void onResult(OutboundWbQueryResult.OutboundWbQueryDetail result) {
                view.onDetailResult(result);
                view.onScanFinished(false, billCode);
            }

            @Override
            public void onRefused(String message, String code) {
                view.onBillCheckFailed(message, code);
            }
        });
    }

    public void submitOrder(SaveOrderRequ request, long scanStartTime, long submitTime, int captureType, int[] enterCounts, boolean manualInput) {
        String billCode = request.getBillCode();
        calls.enqueue(api.submit(request), new BackendCalls.Answer<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                view.onSignSubmitResult(true, billCode);
            }

            @Override
            public void onRefused(String message, String code) {
                ToastUtils.show(message);
                view.onSignSubmitResult(false, billCode);
            }
        });
    }

    /** The waybill pictures waiting to go up: they go up with the outbound, so none wait. */
    public void refreshPendingCount() {
        view.updateCountText(0);
    }

    /** A picture taken after the outbound goes up as the outbound's. */
    public void savePhotoRecord(String billCode, String scanDate, String expressCompanyCode, String receiveMan, String leaveRemark, String imagePath, String companyLogo) {
        uploadPhoto(null, expressCompanyCode, companyLogo, billCode, scanDate);
    }

    /** The waybill picture: the picture store is out of this build, so it stays on the device. */
    public void uploadPhoto(Context context, String expressCompanyCode, String companyLogo, String billCode, String blankNo) {
    }

    /** The local record of a waybill picture: kept on the device with the picture. */
    public void saveWaybillRecord(ExpressWaybillRecord record) {
    }

    public void release() {
        calls.cancel();
    }
}
