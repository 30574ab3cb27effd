/*
 * Runs the camera preview and decoding for scanning. onResume creates the CameraManager, sets up
 * the viewfinder and chooses the decode formats. It then opens the camera at once if the preview
 * surface already exists, or waits for surfaceCreated. onPause stops the CaptureHandler and closes
 * the camera. Decoded results reach handleResult and go to resultListener. The setters for alpha,
 * offset, format and draw listener take effect at the next onResume, so they should be called
 * before the fragment resumes.
 */
package com.brivitro.framework.scan;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.brivitro.families.ztofamilies.BarcodeFormats;
import com.brivitro.families.ztofamilies.CameraManager;
import com.brivitro.families.ztofamilies.CaptureHandler;
import com.brivitro.families.ztofamilies.ErrorDialogHelper;
import com.brivitro.families.ztofamilies.HandlerProvider;
import com.brivitro.families.ztofamilies.OnScanResultListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScanViewProvider;

import java.util.Collection;
import java.util.EnumSet;

/**
 * 扫码界面
 */
public class ScanFragment extends Fragment implements
        SurfaceHolder.Callback, HandlerProvider, ScanViewProvider {

    /**
     * 扫码类型 。综合扫描 二维码 条形码。
     */
    public static final int ZTO_SCAN_ALL = 0;
    /**
     * Picks only the QR code formats.
     */
    public static final int ZTO_SCAN_QRCODE = 1;
    /**
     * Picks the product and industrial barcode formats.
     */
    public static final int ZTO_SCAN_BARCODE = 2;

    /*取景框透明度 0.0~1.0*/
    public float beepVolume = 0.3f;

    public View rootView;
    public Collection<BarcodeFormat> decodeFormats;
    public int offset;
    /**
     * Becomes true in surfaceCreated and false in surfaceDestroyed. It decides whether onResume
     * opens the camera directly or waits for the callback.
     */
    public boolean hasSurface;
    public CameraManager cameraManager;
    public ViewfinderView viewfinderView;
    public CaptureHandler handler;
    public int scanType;
    /** The formats asked for by bits (1 QR codes, 4 waybills' industrial codes, 8 product codes); 0: by scanType. */
    public int scanFormat;

    public static final String SCAN_RESULT = "SCAN_RESULT";
    // 扫码类型。0 综合码。1二维码。2条形码。
    private static final String SCAN_CODE_TYPE = "SCAN_CODE_TYPE";
    //扫码结束回调
    public OnScanResultListener resultListener;
    public ViewfinderView.DrawListener drawListener;

    /**
     * The type goes into the arguments because onCreateView reads it from there.
     */
    public static ScanFragment newInstance(int type) {
        ScanFragment scanFragment = new ScanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SCAN_CODE_TYPE, type);
        scanFragment.setArguments(bundle);
        return scanFragment;
    }

    public void setScanResultListener(OnScanResultListener scanResultListener) {
        resultListener = scanResultListener;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }


    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void refreshViewfinder() {
        // Requires onResume to have run, since viewfinderView is null before then.
        viewfinderView.refresh();
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scan_layout, container, false);
        // Missing keys default to scan-all. The fragment must have arguments, as newInstance
        // provides.
        scanType = getArguments().getInt(SCAN_CODE_TYPE, ZTO_SCAN_ALL);
        return rootView;
    }

    @Override
    public void onPause() {
        // The handler is stopped and dropped before the camera closes, so that decoding stops
        // before the camera goes away.
        if (null != handler) {
            handler.quit();
            handler = null;
        }
        cameraManager.close();
        // The callback added in onResume is removed only when no surface ever appeared. If a
        // surface exists, the callback stays so that surfaceDestroyed can still reset hasSurface.
        if (!hasSurface) {
            SurfaceView surfaceView = rootView.findViewById(R.id.preview_view);
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //cameraManager要在handler初始化之前创建
        cameraManager = new CameraManager(
                getActivity().getApplication(), scanType);
        // 取景框view
        viewfinderView = rootView.findViewById(R.id.viewfinder_view);
        //监听取景框绘制
        viewfinderView.setScanPreViewDrawListener(drawListener);
        viewfinderView.setCameraManager(cameraManager);
        // 设置透明度
        viewfinderView.setViewAlpha(beepVolume);
        viewfinderView.setOffset(offset);
        handler = null;
        // 解码格式
        decodeFormats = null;
        decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
        switch (scanType) {
            case ZTO_SCAN_ALL:
                decodeFormats.addAll(BarcodeFormats.PRODUCT_FORMATS);
                decodeFormats.addAll(BarcodeFormats.INDUSTRIAL_FORMATS);
                decodeFormats.addAll(BarcodeFormats.QR_CODE_FORMATS);
                break;
            case ZTO_SCAN_QRCODE:
                decodeFormats.addAll(BarcodeFormats.QR_CODE_FORMATS);
                break;
            case ZTO_SCAN_BARCODE:
                decodeFormats.addAll(BarcodeFormats.PRODUCT_FORMATS);
                decodeFormats.addAll(BarcodeFormats.INDUSTRIAL_FORMATS);
                break;
        }
        if (scanFormat != 0) {
            decodeFormats.clear();
            if ((scanFormat & 1) != 0) decodeFormats.addAll(BarcodeFormats.QR_CODE_FORMATS);
            if ((scanFormat & 4) != 0) decodeFormats.addAll(BarcodeFormats.INDUSTRIAL_FORMATS);
            if ((scanFormat & 8) != 0) decodeFormats.addAll(BarcodeFormats.PRODUCT_FORMATS);
        }
        // 获取holder 设置回调
        SurfaceHolder surfaceHolder = ((SurfaceView) rootView.findViewById(R.id.preview_view)).getHolder();
        // When the surface survived the pause, surfaceCreated will not fire again, so the camera
        // is opened here.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public void handleResult(Result result) {
        // Requires setScanResultListener to have been called before a code is decoded.
        resultListener.onScanResult(result);
    }

    /**
     * Opening twice is avoided by the isOpen check. On any failure to open, the error dialog is
     * shown and no handler is created.
     */
    public final void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            //创建处理解码结果的handler
            if (null == handler) {
                handler = new CaptureHandler(getActivity(), decodeFormats, cameraManager, this, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorDialogHelper.show(getActivity());
        }
    }

    /**
     * Queues the restart_preview message after delayMS milliseconds. It does nothing while paused,
     * because handler is null then.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    /**
     * holder创建时调用。
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first creation. Later calls are ignored until
        // surfaceDestroyed resets the flag.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    /**
     * holder改变的时候调用
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * 提供在将要销毁holder的时候调用
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 取景框透明度调节，透明度为 1 - 传入值
     */
    public void setBeepVolume(@FloatRange(from = 0.0, to = 1.0) float beepVolume) {
        // Inverts the value, so passing 0.3 stores 0.7 as the alpha used in onResume.
        this.beepVolume = 1 - beepVolume;
    }

    /**
     * 扫码框顶部偏移
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setScanFormat(int scanFormat) {
        this.scanFormat = scanFormat;
    }

    public void setScanPreViewDrawListener2(ViewfinderView.DrawListener listener) {
        drawListener = listener;
    }
}
