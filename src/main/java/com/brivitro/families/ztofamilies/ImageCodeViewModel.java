package com.brivitro.families.ztofamilies;

import android.app.Activity;

import com.brivitro.marketdomin.entity.request.setting.ImageStoreInfoReq;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The image code that guards sending an SMS code, from the backend at the app's base URL: loads
 * one for the screen, and checks what the user typed against it; a code that passes has the SMS
 * code sent and the countdown started, one that fails is told and a new image code is loaded.
 */
public class ImageCodeViewModel {

    public interface ImageCodeApi {
        @POST("account/imageCode")
        Call<HttpResult<GraphCodeBean>> imageCode(@Body Map<String, String> body);

        @POST("account/verifyImageCode")
        Call<HttpResult<Object>> verifyImageCode(@Body Map<String, String> body);

        @POST("area/streets")
        Call<HttpResult<List<GetBaseAreaListResult>>> streets(@Body Map<String, String> body);

        @POST("store/updateInfo")
        Call<HttpResult<String>> updateStoreInfo(@Body ImageStoreInfoReq request);

        @POST("store/transferCheck")
        Call<HttpResult<Object>> transferCheck(@Body Map<String, String> body);

        @POST("store/transfer")
        Call<HttpResult<String>> transfer(@Body Map<String, String> body);
    }

    private final BlacklistToastView view;

    /** The store info edit screen, which this model also serves (its store, areas and transfer). */
    private ConfirmDialogListener storeView;

    private final ImageCodeApi api;

    private final BackendCalls calls = new BackendCalls();

    public ImageCodeViewModel(BlacklistToastView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(ImageCodeApi.class);
    }

    public ImageCodeViewModel(ConfirmDialogListener view) {
        this((BlacklistToastView) view);
        this.storeView = view;
    }

    public void init() {
        refreshImageCode();
    }

    public void refreshImageCode() {
        loadImageCode(view::onGraphCodeLoaded);
    }

    private void loadImageCode(BackendCalls.Answer<GraphCodeBean> answer) {
        calls.enqueue(api.imageCode(new HashMap<>()), answer);
    }

    public void verifyImageCode(String depotCode, String imageCode, String secretKey) {
        calls.enqueue(api.verifyImageCode(imageCodeBody(depotCode, imageCode, secretKey)), new BackendCalls.Answer<Object>() {
            @Override
            public void onResult(Object result) {
                view.onCountdownStarted(true);
            }

            @Override
            public void onRefused(String message, String code) {
                view.onSendFailed(message, code);
                refreshImageCode();
            }
        });
    }

    private static Map<String, String> imageCodeBody(String depotCode, String imageCode, String secretKey) {
        Map<String, String> body = new HashMap<>();
        body.put("depotCode", depotCode);
        body.put("imageCode", imageCode);
        body.put("secretKey", secretKey);
        return body;
    }

    public void release() {
        calls.cancel();
    }

    public void dispose() {
        release();
    }

    /** The image code beside the store phone's SMS code. */
    public void requestGraphCode() {
        loadImageCode(storeView::showGraphCode);
    }

    /** The image code of the store transfer. */
    public void requestGraphCodeTransfer() {
        loadImageCode(storeView::showSecondGraphCode);
    }

    public void refresh(Activity activity) {
        requestGraphCodeTransfer();
    }

    /** The image code checked, then the SMS code sent to the store's new phone. */
    public void sendCode(String phone, String imageCode, String secretKey) {
        calls.enqueue(api.verifyImageCode(imageCodeBody(phone, imageCode, secretKey)), new BackendCalls.Answer<Object>() {
            @Override
            public void onResult(Object result) {
                storeView.onSendCodeResult(true);
            }

            @Override
            public void onRefused(String message, String code) {
                storeView.onSendCodeResult(false);
                requestGraphCode();
            }
        });
    }

    /** The streets of the store's district. */
    public void loadAreas(String districtId) {
        Map<String, String> body = new HashMap<>();
        body.put("distId", districtId);
        calls.enqueue(api.streets(body), new BackendCalls.Answer<List<GetBaseAreaListResult>>() {
            @Override
            public void onResult(List<GetBaseAreaListResult> areas) {
                storeView.onAreaListLoaded(areas);
            }
        });
    }

    public void save(ImageStoreInfoReq request) {
        calls.enqueue(api.updateStoreInfo(request), new BackendCalls.Answer<String>() {
            @Override
            public void onResult(String desc) {
                storeView.onStoreInfoUpdated(desc);
            }

            @Override
            public void onRefused(String message, String code) {
                storeView.showError(message, code);
            }
        });
    }

    /** The store's new owner and the transfer's image code checked; the owner's SMS code is then sent. */
    public void transfer(String phone, String imageCode, String secretKey) {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", phone);
        putOwner(body);
        body.put("imageCode", imageCode);
        body.put("secretKey", secretKey);
        calls.enqueue(api.transferCheck(body), new BackendCalls.Answer<Object>() {
            @Override
            public void onResult(Object result) {
                storeView.onShowTransferDialog();
            }

            @Override
            public void onRefused(String message, String code) {
                storeView.handleServerError(message, code);
                requestGraphCodeTransfer();
            }
        });
    }

    /** The station transferred and the owner asking, the user logged in. */
    private static void putOwner(Map<String, String> body) {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        body.put("depotCode", user.getDepotCode());
        body.put("ownerMobile", user.getMobile());
    }

    public void confirmTransfer(String phone, String verifyCode) {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", phone);
        putOwner(body);
        body.put("verifyCode", verifyCode);
        calls.enqueue(api.transfer(body), new BackendCalls.Answer<String>() {
            @Override
            public void onResult(String desc) {
                storeView.showMessage(desc, "transfer");
            }

            @Override
            public void onRefused(String message, String code) {
                storeView.handleServerError(message, code);
            }
        });
    }
}
