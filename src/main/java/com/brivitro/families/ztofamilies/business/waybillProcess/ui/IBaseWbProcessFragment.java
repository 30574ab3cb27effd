/*
 * Base fragment that runs a barcode scanner view gated by camera permission. postStartScan creates
 * the PermissionHelper after a 50 ms delay. Once permission is granted, the camera starts on
 * resume or when the camera reports ready, and stops on stop. isScanning keeps the camera from
 * being started twice. Each decoded code is trimmed, normalized by BillCodeValidator and passed to
 * the subclass's handleResult. Subclasses supply scannerView and flashIcon, and startScan does
 * nothing while scannerView is null.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui;

import android.os.Handler;
import android.widget.ImageView;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ErrorDialogHelper;
import com.brivitro.families.ztofamilies.PermissionHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScanResult2;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.zbarscanner.ScannerView;

/**
 * 运单处理中基础的扫码功能等
 */
public abstract class IBaseWbProcessFragment extends ZtoBaseFragment implements PermissionHelper.PermissionCallback, ViewClickListener,
        ScannerView.ResultHandler {


    /**
     * Created only by initScanHelper; while it is null, onResume, onStop and toggleFlash skip
     * their camera work.
     */
    public PermissionHelper scanHelper;


    public Handler handler = null;
    public ScannerView scannerView;
    public ImageView flashIcon;
    /**
     * Set when the camera starts and cleared on stop, so a resume followed by a camera-ready
     * callback starts the camera only once.
     */
    public boolean isScanning = false;

    private void initScanHelper() {
        scanHelper = new PermissionHelper(context);
        scanHelper.setCallback(this);
    }


    public void startScan() {
        if (scannerView != null) {
            if (!isScanning) {
                scannerView.setResultHandler(this);
                scannerView.startCamera();
                scannerView.setAutoFocus(true);
                isScanning = true;
            }
        }
    }

    public void stopScan() {
        isScanning = false;
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }


    /**
     * Does nothing until permission is granted, then flips the flash and shows the on or off icon
     * for the new state.
     */
    public void toggleFlash() {
        if (scanHelper == null) {
            return;
        }
        if (!scanHelper.isGranted()) {
            return;
        }


        if (scannerView != null) {
            scannerView.setFlash(!scannerView.getFlash());
        }
        if (flashIcon != null) {
            flashIcon.setImageResource(scannerView.getFlash() ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        }

    }

    @Override
    public void onCameraReady() {
        startScan();
    }


    @Override
    public void onPermissionDenied(String action) {
        ErrorDialogHelper.show(context);
    }

    @Override
    public void onScanResult(ScanResult2 rawResult) {
        // A null result is ignored; otherwise the code is trimmed and normalized before the
        // subclass sees it.
        if (rawResult != null) {
            String wbCode = rawResult.getCode().trim();
            wbCode = BillCodeValidator.normalize(wbCode);
            handleResult(wbCode);
        }
    }


    public abstract void handleResult(String wbCode);


    @Override
    public void onResume() {
        super.onResume();
        if (scanHelper != null) {
            if (scanHelper.isGranted()) startScan();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops only when permission is granted, matching the check in onResume.
        if (scanHelper != null) {
            if (scanHelper.isGranted()) stopScan();
        }
    }

    public void postStartScan() {
        // The Handler is created on first use and bound to the calling thread's looper.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(() -> initScanHelper(), 50);
    }


}
