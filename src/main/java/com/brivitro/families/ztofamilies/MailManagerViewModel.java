package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.brivitro.marketdomin.entity.result.setting.SendSettingResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's mailing setting on the backend at the app's base URL: whether the station takes
 * parcels to send, and the unique code that senders scan; saveImage keeps that code as a QR
 * picture in the gallery.
 */
public class MailManagerViewModel {

    public interface Api {
        @POST("mail/sendSetting")
        Call<HttpResult<SendSettingResult>> sendSetting(@Body Map<String, Object> request);

        @POST("mail/updateSendSetting")
        Call<HttpResult<Boolean>> updateSendSetting(@Body Map<String, Object> request);
    }

    private static final int QR_SIZE = 480;

    private final ResultView<Boolean> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public MailManagerViewModel(ResultView<Boolean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadSetting() {
        calls.enqueue(api.sendSetting(BackendCalls.station()), BackendCalls.Answer.of(setting -> view.onSettingLoaded(setting), (message, code) -> view.onMessage(message)));
    }

    public void updateOpen(boolean open, int id) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", id);
        request.put("isOpen", open ? SendSettingResult.DEPOT_MAIL_OPEN : 0);
        calls.enqueue(api.updateSendSetting(request), BackendCalls.Answer.of(done -> view.onResult(Boolean.TRUE.equals(done)), (message, code) -> view.onError2(message)));
    }

    /** The unique code as a QR picture in the gallery; then the gallery opens. */
    public void saveImage(Context context, String uniqueCode, ShareImageHelper.ImageSaveCallback callback) {
        Bitmap code = QrCodeEncoder.createQrCode(uniqueCode, QR_SIZE, Color.BLACK, null);
        if (code == null) {
            callback.onSaveFailed();
            return;
        }
        ShareImageHelper.saveImage(context, new ShareImageHelper.ImageSaveCallback() {
            @Override
            public void onSaveSuccess(String path) {
                callback.onSaveSuccess(path);
                view.openAlbum();
            }

            @Override
            public void onSaveFailed() {
                callback.onSaveFailed();
            }
        }, code, "mail_code");
    }

    public void dispose() {
        calls.cancel();
    }
}
