/*
 * Full-screen camera scanner with an optional React Native page laid over it, which talks to that
 * page through ZMASNotifyManager. Commands arrive as "NATIVE_ZNotify_SCAN_EVENT" notifications and
 * go to handleScanCommand, which acts only when the map's uniqueID matches the one from the
 * intent. Results go out through postEvent as "RN_SCAN_POST_EVENT" notifications tagged with that
 * same uniqueID. handleResult reads and changes scanResultEnabled and lastBarCode, and the RN
 * commands reset them. The camera starts in onResume and stops in onStop, and a permission result
 * is held until the next onResume.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.prirato.adapter_kdcs.scan.TxRnScannerView;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.BitmapSaver;
import com.brivitro.families.ztofamilies.ImageSaveCallback;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zrn.containers.ZRNView;
import com.brivitro.router.annotation.Router;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The router opens this activity by this path; the caller supplies the "rnBundle" and "uniqueID"
 * extras that onCreate reads.
 */
@Router(path = "kdcs://zrn/main/txscan/activity")
public class ZRNScanActivity extends AppCompatActivity implements PermissionAwareActivity,
    TxRnScannerView.ResultHandler, TxRnScannerView.BitmapHandler {
    public TxRnScannerView scannerView;
    public ZRNView rnView;
    public PermissionListener permissionListener;
    public ZMASNotifyManager.NotifyListener notifyListener;
    /**
     * Cleared after each reported code; after that, results stay empty until RN sends
     * enableScanResult with true.
     */
    public boolean scanResultEnabled = true;//是否允许返回扫码结果
    /**
     * Holds the last reported code; a scan whose first code equals it gets an empty result until
     * clickRescanButton resets the field.
     */
    public String lastBarCode = "";//用于判断系统连续两次扫描同一个码
    /**
     * Null when the intent has no "uniqueID" extra; in that case handleScanCommand drops every
     * command.
     */
    public String uniqueId = "";//页面指定id
    /**
     * Starts as false, so onKeyDown consumes every key until the task posted by
     * scheduleEnableBackKey has run.
     */
    public boolean backKeyEnabled = false;//是否开始接收返回按键
    /**
     * True only after the RN view reports onLoadComplete; it controls the onHostResume and
     * onHostPause calls.
     */
    public boolean rnLoaded = false;
    /**
     * Set in onRequestPermissionsResult and run once in the next onResume.
     */
    public Callback pendingPermissionCallback;
    /**
     * The last frame passed to handleBitmap; it is saved when RN sends the getLocalBitmap command.
     */
    public Bitmap localBitmap;//用于保存扫描时的原始图片

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrn_scan);
        StatusBarUtils.setTranslucent(this);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rn_view);

        // The listener is kept in a field so that onDestroy can check whether it still has to
        // unregister.
        notifyListener = this::handleScanCommand;
        ZMASNotifyManager.getInstance().add(this, "NATIVE_ZNotify_SCAN_EVENT", notifyListener);

        String bundleName = getIntent().getStringExtra("rnBundle");
        uniqueId = getIntent().getStringExtra("uniqueID");

        // The scanner is added first and the RN view is later inserted at index 1, so the RN page
        // draws above the camera preview.
        scannerView = new TxRnScannerView(this);
        layout.addView(scannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Without a bundle no RN view is created and no load callback fires, so backKeyEnabled
        // stays false.
        if (bundleName != null) {
            rnView = new ZRNView(this);
            rnView.setOnLoadAppListener(new ZRNView.OnLoadAppListener() {
                @Override
                public void onError(@NonNull Exception e) {
                    // Every load outcome, success or failure, schedules the back-key release, but
                    // only onLoadComplete sets rnLoaded to true.
                    setRnLoaded(false);
                    scheduleEnableBackKey();
                }

                @Override
                public void onLoadComplete() {
                    setRnLoaded(true);
                    scheduleEnableBackKey();
                }

                @Override
                public void onLoadError(int i, @NonNull String s) {
                    setRnLoaded(false);
                    scheduleEnableBackKey();
                }
            });

            // The RN view is resumed once here, before loading; later resume and pause calls wait
            // until rnLoaded is true.
            rnView.onHostResume(this);
            rnView.loadRouteUrl(bundleName);

            layout.addView(rnView, 1, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        //保存扫描原始图片
        scannerView.setEnableOutOfBitmap(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A permission result that arrived while the activity was paused is delivered here, before
        // the camera starts again.
        dispatchPendingPermissionResult();

        // 开启相机
        scannerView.startCamera();

        // 扫描结果监听
        scannerView.setResultHandler(this);
        scannerView.setBitmapHandler(this);

        if (rnView != null && rnLoaded) {
            rnView.onHostResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rnView != null && rnLoaded) {
            rnView.onHostPause(this);
        }
    }

    @Override
    public void onStop() {
        // The camera is released in onStop, not in onPause, so it keeps running while the activity
        // is paused but still visible.
        super.onStop();
        // 停止相机
        scannerView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters by activity and event name, so handleScanCommand is no longer called for
        // this activity.
        if (notifyListener != null) {
            ZMASNotifyManager.getInstance().remove(this, "NATIVE_ZNotify_SCAN_EVENT");
            notifyListener = null;
        }

        if (rnView != null) {
            // onHostDestroy runs whether or not the page loaded, unlike the resume and pause
            // calls.
            rnView.onHostDestroy();
            rnView = null;

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a closure is stored here; dispatchPendingPermissionResult calls it with no
        // arguments on the next onResume, so its params are ignored.
        pendingPermissionCallback = params -> dispatchPermissionResult(requestCode, permissions, grantResults, params);
    }

    private void dispatchPermissionResult(int requestCode, final String[] permissions,
                                          final int[] grantResults, Object[] params) {
        if (permissionListener != null) {
            Boolean isConsumed = permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // A listener that returns false stays set and also receives later permission results.
            if (isConsumed) {
                permissionListener = null;
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Override
    public void requestPermissions(final String[] permissions, final int requestCode, PermissionListener listener) {
        // The listener is kept for the deferred dispatch, and the platform
        // requestPermissions(String[], int) call it relies on needs API 23.
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While disabled, this consumes every key event, not only the back key.
        if (backKeyEnabled) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void handleResult(List<String> list, Bitmap bitmap) {
        // Only the first code in the list is reported. Empty lists, disabled results and repeats
        // of lastBarCode post an empty result with isDifference false. When saving the image
        // fails, the same empty result is posted.
        if (scanResultEnabled && list.size() != 0 && !lastBarCode.equals(list.get(0))) {
            // Example: with list ["A"], lastBarCode empty and results enabled, the image is saved
            // first. On success "A" is posted with isDifference true, lastBarCode becomes "A" and
            // results turn off. A scan of "B" then gets an empty result until RN enables results
            // again; after that, "A" still gets an empty result while "B" is reported.
            BitmapSaver.getInstance().save(bitmap, new ImageSaveCallback() {
                @Override
                public void onSaveSuccess(String imagePath, Bitmap bitmap) {
                    try {
                        //返回扫描结果
                        lastBarCode = list.get(0);
                        scanResultEnabled = false;
                        HashMap<String, Object> rnScanResult = new HashMap<>();
                        rnScanResult.put("isDifference", true);
                        rnScanResult.put("barCode", list.get(0));
                        rnScanResult.put("imagePath", imagePath);
                        postEvent("onGetScanResult", rnScanResult);
                    } catch (Exception e) {
                        HashMap<String, Object> rnScanResult = new HashMap<>();
                        rnScanResult.put("barCode", "");
                        rnScanResult.put("imagePath", "");
                        rnScanResult.put("isDifference", false);
                        postEvent("onGetScanResult", rnScanResult);
                    }
                }

                @Override
                public void onSaveFailed(String fileName, String errorMsg) {
                    HashMap<String, Object> rnScanResult = new HashMap<>();
                    rnScanResult.put("barCode", "");
                    rnScanResult.put("imagePath", "");
                    rnScanResult.put("isDifference", false);
                    postEvent("onGetScanResult", rnScanResult);
                }
            });

        } else {
            HashMap<String, Object> rnScanResult = new HashMap<>();
            rnScanResult.put("barCode", "");
            rnScanResult.put("imagePath", "");
            rnScanResult.put("isDifference", false);
            postEvent("onGetScanResult", rnScanResult);
        }
    }

    @Override
    public void handleBitmap(Bitmap bitmap) {
        localBitmap = bitmap;
    }

    /**
     * uniqueID and eventName are put in first and each params entry after them, so a params key
     * with either name would overwrite those values.
     */
    public final void postEvent(String eventName, HashMap<String, Object> params) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("uniqueID", uniqueId);
        properties.put("eventName", eventName);

        Iterator paramsIterator = params.entrySet().iterator();
        while (paramsIterator.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) paramsIterator.next();
            properties.put(entry.getKey(), entry.getValue());
        }

        ZMASNotifyManager.getInstance().post("RN_SCAN_POST_EVENT", properties);
    }

    private void setRnLoaded(boolean loaded) {
        this.rnLoaded = loaded;
    }

    //延时2s后放开返回键功能
    public final void scheduleEnableBackKey() {
        // Each call posts its own delayed task on the main looper, so keys start passing through
        // 2000 ms after the first load outcome.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::enableBackKey, 2000);
    }

    private void enableBackKey() {
        this.backKeyEnabled = true;
    }


    //处理RN发送的指令，只处理uniqueId和当前uniqueId一致的指令
    public final void handleScanCommand(Map<String, Object> map) {

        // Commands without a uniqueID, with another page's id, or without a funcName are ignored.
        if (map.get("uniqueID") == null) return;

        String callerID = (String) map.get("uniqueID");
        if (!callerID.equals(uniqueId)) return;

        if (map.get("funcName") == null) return;

        String funcName = (String) map.get("funcName");

        // A funcName that matches no case has no effect. The flag commands read their value from
        // their own key: enableScanResult, drawScanLine or isOpen.
        switch (funcName) {
            case "startCamera":
                scannerView.startCamera();
                break;

            case "stopCamera":
                scannerView.stopCamera();
                break;

            case "enableScanResult":
                scanResultEnabled = (boolean) map.get("enableScanResult");
                // restartScan runs whether the flag was turned on or off.
                scannerView.restartScan();
                break;

            case "startCameraPreview":
                scannerView.startCameraPreview();
                break;

            case "stopCameraPreview":
                scannerView.stopCameraPreview();
                break;

            case "drawScanLine":
                boolean enableLaser = (boolean) map.get("drawScanLine");
                scannerView.setEnableLaser(enableLaser);
                break;

            case "flashLight":
                boolean isOpen = (boolean) map.get("isOpen");
                scannerView.setFlash(isOpen);
                break;

            case "clickRescanButton":
                scannerView.restartScan();
                // This resets only the duplicate check; scanResultEnabled keeps its current value.
                lastBarCode = "";//清楚最后一次的扫描内容，让系统认为是新扫码
                break;

            case "getLocalBitmap":
                // When no bitmap is stored, no onGetLocalPic event is sent at all.
                if (localBitmap != null) {
                    BitmapSaver.getInstance().save(localBitmap, new ImageSaveCallback() {
                        @Override
                        public void onSaveSuccess(String imagePath, Bitmap bitmap) {
                            HashMap<String, Object> rnPicResult = new HashMap<>();
                            rnPicResult.put("status", true);
                            rnPicResult.put("picPath", imagePath);
                            postEvent("onGetLocalPic", rnPicResult);
                        }

                        @Override
                        public void onSaveFailed(String fileName, String errorMsg) {
                            HashMap<String, Object> rnPicResult = new HashMap<>();
                            // On failure only status false is sent, with no picPath key.
                            rnPicResult.put("status", false);
                            postEvent("onGetLocalPic", rnPicResult);
                        }
                    });
                }
                break;
        }
    }

    private void dispatchPendingPermissionResult() {
        if (pendingPermissionCallback != null) {
            pendingPermissionCallback.invoke();
            // Cleared after the call so that the same result is not delivered again on a later
            // resume.
            pendingPermissionCallback = null;
        }
    }


}
