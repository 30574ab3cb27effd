package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.marketdomin.entity.request.transferstorage.QueryWaybillDataRequ;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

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

    /** The phone screen's take codes and move, on the second step's paths. */
    private final StepSecondViewModel.StepSecondApi transferApi = new ApiBuilder(BaseNet.getBaseUrl()).create(StepSecondViewModel.StepSecondApi.class);

    private BackendCalls calls = new BackendCalls();

    /** The phone screen's target shelf, and the number of the last take code given on it. */
    private String shelf;
    private int lastNumber;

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
        waybillView().stopScanner();
        calls.enqueue(api.queryWaybill(query(mode, billCode, shelfCode)), new BackendCalls.Answer<ArrayList<WaybillInfoBean>>() {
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

    /**
     * The phone screen (a TransferResultCallback): the scanned or typed code looked up as
     * submitInput does, its parcels handed to the screen; the loading overlay goes once it answers.
     */
    public void submitCode(String mode, String billCode, String shelfCode, int businessType) {
        calls.enqueue(api.queryWaybill(query(mode, billCode, shelfCode)), new PhoneAnswer() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> waybills) {
                LoadingDialog.dismiss();
                if (waybills == null || waybills.isEmpty()) {
                    onRefused("未查询到可移库的包裹", "404");
                } else {
                    callback().onScanWaybills(waybills);
                }
            }
        });
    }

    /** The number of the last take code on the target shelf ("0005" of "A-01-0005"), to number on from. */
    public void loadByTakeCode(String number) {
        try {
            lastNumber = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            lastNumber = 0;
        }
    }

    /**
     * A serial shelf mode: the parcels take the next numbers on the target shelf, four digits as the
     * inbound page's, as their take code (what the row shows on top and the label prints); the code
     * replaced stays in newTakeCode, which the row shows struck through.
     */
    public void submitToShelf(String shelfCode, List<WaybillInfoBean> waybills, int businessType) {
        if (shelf != null && !shelf.equals(shelfCode)) {
            lastNumber = 0;
        }
        shelf = shelfCode;
        for (WaybillInfoBean waybill : waybills) {
            waybill.setNewTakeCode(waybill.getTakeCode());
            waybill.setTakeCode(shelfCode + "-" + String.format("%04d", ++lastNumber));
        }
        callback().onAddResult(waybills);
    }

    /** A mode whose take code follows the waybill or phone: the backend gives the codes. */
    public void submitToWaybill(String shelfCode, List<WaybillInfoBean> waybills, int businessType) {
        shelf = shelfCode;
        calls.enqueue(transferApi.ladingCodes(StepSecondViewModel.request(null, shelfCode, waybills)), new PhoneAnswer() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> coded) {
                callback().onAddResult(coded);
            }
        });
    }

    /** The listed parcels moved to the take codes they were given; the screen hears those that did not move. */
    public void confirmAll(String mode, List<WaybillInfoBean> waybills) {
        calls.enqueue(transferApi.confirm(StepSecondViewModel.request(mode, shelf, waybills)), new PhoneAnswer() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> failed) {
                callback().onSubmitResult(failed != null ? failed : new ArrayList<>());
            }
        });
    }

    /** The waybill-ending mode, whose labels went out as the parcels were added: the same move. */
    public void printAll(String mode, List<WaybillInfoBean> waybills) {
        confirmAll(mode, waybills);
    }

    /** The lookup of a bill code in waybill mode, of a shelf in shelf mode ("1"). */
    static QueryWaybillDataRequ query(String mode, String billCode, String shelfCode) {
        QueryWaybillDataRequ request = new QueryWaybillDataRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setScanType(mode);
        if (TransferStorageBean.GOODS_SHELF_MODE.equals(mode)) {
            request.setGoodsShelfCode(shelfCode);
        } else {
            request.setBillCode(billCode);
        }
        return request;
    }

    @SuppressWarnings("unchecked")
    private TransferResultCallback<List<WaybillInfoBean>> callback() {
        return (TransferResultCallback<List<WaybillInfoBean>>) view;
    }

    /** The phone screen hears a refusal's message and code. */
    private abstract class PhoneAnswer implements BackendCalls.Answer<ArrayList<WaybillInfoBean>> {
        @Override
        public void onRefused(String message, String code) {
            LoadingDialog.dismiss();
            callback().showToast(message);
            callback().onRequestFailed(code);
        }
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
