/*
 * Renders the caller's text as a QR code bitmap, saves it to a file and returns the file's
 * absolute path. Write-storage permission is requested first, and everything else runs inside that
 * callback. So even a request with empty text prompts for the permission before failing. Each
 * failure ends with one onError: permission refusal, empty text, a null bitmap or a missing saved
 * file.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.PermissionRequest;
import com.brivitro.families.ztofamilies.QrCodeEncoder;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASQRCodeBean;
import com.brivitro.framework.zmas.window.api.response.ZMASQRCodeResult;
import com.brivitro.framework.zmas.window.api.util.BitmapUtils;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASErrorCode;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.io.File;

@ZMASWindowApi(
        name = "ZMQRCode"
)
public class ZMASQRCode {

    /**
     * Tag handed to BitmapUtils.saveImage for the saved QR image.
     */
    private static final String PHOTO_TAG = "qrcode";
    /**
     * Error messages for empty text and for a bitmap that could not be created or saved.
     */
    private static final String CONTENT_EMPTY = "生成内容为空";
    private static final String BITMAP_ERROR = "图片生成异常";


    @ZMASWindowMethod(
            name = "create"
    )
    public void createQRCode(@NonNull ZMASWindowRequest<ZMASQRCodeBean.CreateItem> request, @NonNull final ZMASWindowApiCallBack<ZMASQRCodeResult.Create> callBack) {
        PermissionRequest.getInstance().requestPermission((Activity) request.getContext(), isSuccess -> {
            if (!isSuccess) {
                // This error carries the QRCODE code, unlike the message-only errors below.
                callBack.onError(ZMASError.exception(ZMASErrorCode.QRCODE, ZMASExceptionType.PERMISSION_REJECT));
                return;
            }
            // Side length defaults to 100 unless the caller sends a positive size, so size 0 gives
            // 100 and size 300 gives 300.
            int size = 100;
            if (request.getParams().size > 0) {
                size = request.getParams().size;
            }
            if (TextUtils.isEmpty(request.getParams().text)) {
                callBack.onError(ZMASError.exception(CONTENT_EMPTY));
                return;
            }
            Bitmap qrCode = QrCodeEncoder.createQrCode(request.getParams().text, size, Color.BLACK, null);
            if (qrCode != null) {
                File file = BitmapUtils.saveImage(qrCode, PHOTO_TAG);
                // A non-null file that does not exist on disk is treated as a failed save, the
                // same as null.
                if (file != null && file.exists()) {
                    ZMASQRCodeResult.Create result = new ZMASQRCodeResult.Create();
                    result.path = file.getAbsolutePath();
                    callBack.onCall(result);
                } else {
                    callBack.onError(ZMASError.exception(BITMAP_ERROR));
                }
            } else {
                callBack.onError(ZMASError.exception(BITMAP_ERROR));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }
}
