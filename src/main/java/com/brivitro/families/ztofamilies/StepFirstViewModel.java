package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.marketdomin.entity.request.transferstorage.QueryWaybillDataRequ;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The first step of moving parcels to another shelf, from the backend at the app's base URL: a
 * scanned waybill (mode "2") or source shelf (mode "1") is looked up in the station's stock, and
 * the screen (a WaybillResultListener, and a TransferResultListener for a refusal's code) hears the
 * parcels found.
 */
public class StepFirstViewModel {

    public interface StepFirstApi {
        @POST("transfer/queryWaybill")
        Call<HttpResult<ArrayList<WaybillInfoBean>>> queryWaybill(@Body QueryWaybillDataRequ request);
    }

    private final Object view;

    private final StepFirstApi api;

    private BackendCalls calls = new BackendCalls();

    public StepFirstViewModel(Object view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(StepFirstApi.class);
    }

    /** The screen is shown: its lookups may run. */
    public void init() {
        calls = new BackendCalls();
    }

    /** Looks the scanned or typed code up: a bill code in waybill mode, a shelf in shelf mode. */
    public void submitInput(String mode, String billCode, String shelfCode, String userId) {
        QueryWaybillDataRequ request = new QueryWaybillDataRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setScanType(mode);
        if (TransferStorageBean.GOODS_SHELF_MODE.equals(mode)) {
            request.setGoodsShelfCode(shelfCode);
        } else {
            request.setBillCode(billCode);
        }
        waybillView().stopScanner();
        calls.enqueue(api.queryWaybill(request), new BackendCalls.Answer<ArrayList<WaybillInfoBean>>() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> waybills) {
                if (waybills == null || waybills.isEmpty()) {
                    waybillView().onLoadEmpty();
                    waybillView().showMessage("未查询到可移库的包裹");
                } else {
                    waybillView().onWaybillsLoaded(waybills);
                }
            }

            @Override
            public void onRefused(String message, String code) {
                waybillView().showMessage(message);
                if (view instanceof TransferResultListener) {
                    ((TransferResultListener<?>) view).onError(code);
                }
            }
        });
    }

    /** Stops the lookups under way; the screen hears nothing more. */
    public void release() {
        calls.cancel();
    }

    @SuppressWarnings("unchecked")
    private WaybillResultListener<ArrayList<WaybillInfoBean>> waybillView() {
        return (WaybillResultListener<ArrayList<WaybillInfoBean>>) view;
    }
}
