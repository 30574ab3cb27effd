/*
 * Reconnects to the last saved Bluetooth printer when automatic lading-code printing is on,
 * authorizes the device and, when it reports a serial number, checks that serial through a server
 * use case. PrintUtil registers itself as a connect listener with DeviceManager. A successful
 * connection starts authorization, whose callbacks store the serial and firmware version in fields
 * that snCheck later sends. Connect failure, authorization results, an empty serial and the serial
 * check outcome each remove the listener, and a failed authorization or check also disconnects.
 */
package com.brivitro.families.ztofamilies.manager.print;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.bluetooth.entity.ConnectInfo;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.AuthorizeCallback;
import com.brivitro.families.ztofamilies.BluetoothConnectListener;
import com.brivitro.families.ztofamilies.ConnectError;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PrintJob;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.SnCheckUseCase;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.request.setting.PrinterSnCheckRequest;
import com.brivitro.marketdomin.entity.result.setting.PrinterSnCheckResult;

public class PrintUtil implements BluetoothConnectListener {

    private static final String TAG = "PrintUtil";
    private SnCheckUseCase snCheckUseCase;
    private String mMac, mSnCode, curConnectVersion;

    /**
     * Builds the request from the user's depot code plus the stored serial and version. A failed
     * result or an error disconnects and a success shows a toast; both remove the listener.
     */
    private void snCheck() {
        PrinterSnCheckRequest snCheckRequest = new PrinterSnCheckRequest();
        snCheckRequest.setDepotCode(UserManager.getInstance().getUser().getDepotCode());
        snCheckRequest.setSnCode(mSnCode);
        snCheckRequest.setTdVersion(curConnectVersion);
        snCheckUseCase.setRequest(snCheckRequest);
        snCheckUseCase.execute(new ResponseCallback<PrinterSnCheckResult>() {
            @Override
            public void onNext(PrinterSnCheckResult result) {
                if (!result.isSuccess()) {
                    disconnect();
                } else {
                    ToastUtils.show("打印机连接成功！");
                }
                PrintUtil.this.removeConnectCallback();
            }

            @Override
            public void onErrorResponse(String code, String msg) {
                PrintUtil.this.removeConnectCallback();
                disconnect();
            }
        });
    }

    public void disconnect() {
        DeviceManager.getInstance().disconnect(mMac);
    }

    @Override
    public void onConnectStart(@NonNull String mac) {
    }

    @Override
    public void onConnectFail(@NonNull ConnectError error) {
        removeConnectCallback();
        Logger.d(TAG, error.getMessage());
    }

    @Override
    public void onConnectSuccess(@NonNull ConnectInfo info) {
        try {
            // The MAC is saved locally before authorization, whatever the authorization outcome.
            PrintDeviceInfoUtil.save2LocalDisk(info.getMac());
            PrintJob.of(info.getMac()).getDevice()
                    .getSecurity().authorize(true, new AuthorizeCallback() {
                        @Override
                        public void onAuthorizeResult(boolean success, @NonNull String msg, @Nullable String s1) {
                            Logger.d(TAG, "onAuthorizeResult：" + msg);
                            if (!success) {
                                PrintUtil.this.removeConnectCallback();
                                disconnect();
                                return;
                            }
                            // mSnCode is set only by onDeviceSn and never reset, so it holds the
                            // last non-empty serial seen on this instance.
                            if (DeviceUtil.isNotEmpty(mSnCode)) {
                                snCheck();
                            } else {
                                PrintUtil.this.removeConnectCallback();
                            }
                        }

                        @Override
                        public boolean onDeviceSn(@Nullable String sn, @Nullable String s1) {
                            Logger.d(TAG, "SN：" + sn);
                            if (DeviceUtil.isNotEmpty(sn)) {
                                mSnCode = sn;
                                return true;
                            }
                            ToastUtils.show("打印机连接成功！");
                            PrintUtil.this.removeConnectCallback();
                            return false;
                        }

                        @Override
                        public void onDeviceVersion(@Nullable String version, @Nullable String s1) {
                            Logger.d(TAG, "Version：" + version);
                            curConnectVersion = "";
                            if (!TextUtils.isEmpty(version)) {
                                // Strips the two suffixes, so "1.2-TXpk" becomes "1.2". A null or
                                // empty version is stored as "".
                                curConnectVersion = version.replace("-TXpk", "").replace("-TXt1", "");
                            }
                            SpHelper.putString("CURR_DEVICE_VERSION", curConnectVersion);
                        }
                    },30L);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("打印服务连接异常");
            AnalyticsReporter.report(e.getMessage());
        }
    }

    @Override
    public void onDisConnect(@NonNull String mac) {
    }

    public void removeConnectCallback() {
        DeviceManager.getInstance().removeConnectCallback(this);
    }

    /**
     * The use case is stored even when auto print is off and the method returns early. Nothing is
     * registered when the saved MAC is already connected. Removing the callback before adding it
     * keeps repeated calls from registering this listener twice.
     */
    public void tryConnectBluetooth(SnCheckUseCase snCheckUseCase) {
        this.snCheckUseCase = snCheckUseCase;
        boolean autoPrint = SpHelper.getBoolean("SYNC_PRINT_LADING_CODE", false);
        if (!autoPrint) {
            return;
        }
        mMac = SpHelper.getString("CURR_DEVICE_MAC");
        boolean isConnected = DeviceManager.getInstance().isConnected(mMac);
        if (!isConnected) {
            removeConnectCallback();
            DeviceManager.getInstance().addConnectCallback(this);
            DeviceManager.getInstance().connect(mMac);
        }
    }
}
