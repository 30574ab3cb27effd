package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.transferstorage.ConfirmTransferRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The second step of the screens that take two, from the backend at the app's base URL. Moving
 * parcels to another shelf (a TransferResultListener): each parcel gets a new take code on the
 * target shelf, numbered on from the shelf's last one in shelf mode (four digits, as the inbound
 * page's serial codes start at "0001"), given by the backend
 * otherwise, then the move is confirmed and the parcels that did not move come back. Editing an
 * advert (a BaseView): its picture is uploaded and the screen hears its address.
 */
public class StepSecondViewModel {

    public interface StepSecondApi {
        @POST("transfer/ladingCodes")
        Call<HttpResult<ArrayList<WaybillInfoBean>>> ladingCodes(@Body ConfirmTransferRequ request);

        @POST("transfer/confirm")
        Call<HttpResult<ArrayList<WaybillInfoBean>>> confirm(@Body ConfirmTransferRequ request);

        @POST("adverts/uploadImage")
        Call<HttpResult<String>> uploadImage(@Body Map<String, Object> body);
    }

    private final Object view;

    private final StepSecondApi api;

    private final BackendCalls calls = new BackendCalls();

    /** The target shelf of shelf mode, and the number of its last take code. */
    private String shelf;
    private int lastNumber;

    /**
     * @param view the screen: a TransferResultListener (a transfer step) or a BaseView (the advert editor)
     */
    public StepSecondViewModel(Object view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(StepSecondApi.class);
    }

    /** The number of the last take code on the target shelf ("0005" of "A-01-0005"). */
    public void setShelfNumber(String number) {
        try {
            lastNumber = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            lastNumber = 0;
        }
    }

    /**
     * Shelf mode: the parcels take the next numbers on the shelf (four digits), in the order they
     * came, as their take code; the code replaced stays in newTakeCode, as submitToShelf keeps it.
     */
    public void uploadShelfWaybills(String shelfCode, List<WaybillInfoBean> waybills) {
        if (shelf != null && !shelf.equals(shelfCode)) {
            lastNumber = 0;
        }
        shelf = shelfCode;
        for (WaybillInfoBean waybill : waybills) {
            waybill.setNewTakeCode(waybill.getTakeCode());
            waybill.setTakeCode(shelfCode + "-" + String.format("%04d", ++lastNumber));
        }
        transferView().onWaybillsAdded(waybills);
    }

    /** The backend gives the parcels their take codes on the shelf. */
    public void uploadWaybills(String shelfCode, List<WaybillInfoBean> waybills) {
        calls.enqueue(api.ladingCodes(request(null, shelfCode, waybills)), new FirstStep() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> coded) {
                transferView().onWaybillsAdded(coded);
            }
        });
    }

    public void loadLadingCode(String transferMode, String shelfCode, List<WaybillInfoBean> waybills) {
        calls.enqueue(api.ladingCodes(request(transferMode, shelfCode, waybills)), new SecondStep() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> coded) {
                transferView().showWaybills(coded);
            }
        });
    }

    /** The first step confirms the parcels with the take codes they were given. */
    public void confirmWaybills(String transferMode, List<WaybillInfoBean> waybills) {
        calls.enqueue(api.confirm(request(transferMode, null, waybills)), new FirstStep() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> failed) {
                transferView().showResultDialog(failed != null ? failed : new ArrayList<>());
            }
        });
    }

    /** As confirmWaybills, onto the target shelf of shelf mode. */
    public void confirmShelfWaybills(String transferMode, List<WaybillInfoBean> waybills) {
        calls.enqueue(api.confirm(request(transferMode, shelf, waybills)), new FirstStep() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> failed) {
                shelf = null;
                lastNumber = 0;
                transferView().showResultDialog(failed != null ? failed : new ArrayList<>());
            }
        });
    }

    /** The second step moves the parcels to the shelf they were coded on. */
    public void submit(String transferMode, List<WaybillInfoBean> waybills) {
        calls.enqueue(api.confirm(request(transferMode, null, waybills)), new SecondStep() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> failed) {
                transferView().showTransferResult(failed != null ? failed : new ArrayList<>());
            }
        });
    }

    /** The target shelf is given up: its numbering starts again, and the first step's list empties. */
    public void clear() {
        calls.cancel();
        shelf = null;
        lastNumber = 0;
        transferView().onClearRequested();
    }

    /** The advert's picture, as Base64 text: uploaded, and the screen hears its address. */
    public void setImageUrl(String base64Image) {
        Map<String, Object> body = new HashMap<>();
        body.put("depotCode", user() != null ? user().getDepotCode() : null);
        body.put("image", base64Image);
        calls.enqueue(api.uploadImage(body), BackendCalls.Answer.of(imgUrl -> advertView().onImageUploaded(imgUrl), (message, code) -> advertView().showToast(message)));
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void release() {
        calls.cancel();
    }

    static ConfirmTransferRequ request(String transferMode, String shelfCode, List<WaybillInfoBean> waybills) {
        ConfirmTransferRequ request = new ConfirmTransferRequ();
        CurrentUserInfo user = user();
        if (user != null) {
            request.setDepotCode(user.getDepotCode());
            request.setStaffCode(user.getStaffCode());
        }
        request.setType(transferMode == null ? 0 : Integer.parseInt(transferMode));
        request.setGoodsShelf(shelfCode);
        request.setMoveEnterListModels(waybills);
        return request;
    }

    private static CurrentUserInfo user() {
        return UserManager.getInstance().getCurrentUser();
    }

    @SuppressWarnings("unchecked")
    private TransferResultListener<List<WaybillInfoBean>> transferView() {
        return (TransferResultListener<List<WaybillInfoBean>>) view;
    }

    private BaseView<?> advertView() {
        return (BaseView<?>) view;
    }

    /** The first step hears a refusal's code. */
    private abstract class FirstStep implements BackendCalls.Answer<ArrayList<WaybillInfoBean>> {
        @Override
        public void onRefused(String message, String code) {
            transferView().onError(code);
        }
    }

    /** The second step hears a refusal's message. */
    private abstract class SecondStep implements BackendCalls.Answer<ArrayList<WaybillInfoBean>> {
        @Override
        public void onRefused(String message, String code) {
            transferView().onErrorMessage(message);
        }
    }
}
