/*
 * Single outbound screen for scanner devices that shows an image tied to each scan. A scan is
 * formatted and validated, then written into billCodeEdit and saveOrderRequest and queried with
 * requestBillQuery. Valid and invalid scans alike also load an image whose path
 * DeviceUtil.formatTag derives from the raw text; it is shown in headerImage after 250 ms on the
 * UI thread. pendingImagePath holds the file now displayed and is opened in a preview on tap.
 * lastImageUri holds the URI to evict from Fresco's cache when the image is replaced or the
 * fragment is destroyed.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.business.common.ui.SinglePhotoViewActivity;

import java.io.File;

public class PdaOutboundFragment extends OutboundFragment
        implements ScanResultListener {

    /**
     * Holds the file path of the image in headerImage; it is set to "" by clearImage and is null
     * before the first load, and either empty value makes taps do nothing.
     */
    public String pendingImagePath;
    public String lastImageUri;

    private void loadImage(String path) {
        if (headerImage == null) {
            return;
        }
        try {
            if (!StringUtils.isEmpty(path) && new File(path).exists()) {
                String uriTxt = "file://" + path;
                // The old URI is evicted before lastImageUri is overwritten, because afterwards
                // its key would be lost.
                releaseImage(lastImageUri);
                lastImageUri = uriTxt;
                ImageLoader.load(headerImage, uriTxt);
                // The path is recorded only after the load call, so if ImageLoader throws,
                // pendingImagePath keeps the previous value.
                pendingImagePath = path;
            } else {
                clearImage();
            }
        } catch (Exception e) {
            // Any failure while loading is printed and swallowed, leaving the previous image state
            // in place.
            e.printStackTrace();
        }
    }

    private void delayLoadImage(String absPath) {
        // The load runs 250 ms later on headerImage's thread; headerImage is dereferenced here,
        // before loadImage's null check.
        headerImage.postDelayed(()->{
            loadImage(absPath);
        }, 250L);
    }

    public static PdaOutboundFragment newInstance2(boolean sign) {
        PdaOutboundFragment fragment = new PdaOutboundFragment();
        Bundle bundle = new Bundle();
        // The flag is stored in the arguments under the key "isSign".
        bundle.putBoolean("isSign",sign);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    private void onImageClick(View view) {
        // A tap does nothing when no image path is recorded.
        if (TextUtils.isEmpty(getPendingImagePath())) {
            return;
        }
        SinglePhotoViewActivity.startPreview(getLifecycleActivity(),
                getPendingImagePath(), false);
    }

    public final void releaseImage(final String uri) {
        // A null or empty URI is ignored; otherwise its entries are evicted from the Fresco image
        // pipeline's caches.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Fresco.getImagePipeline().evictFromCache(Uri.parse(uri));
    }

    public void clearImage() {
        // An empty URI blanks the view, and the "" path makes later taps do nothing; lastImageUri
        // is not evicted here.
        headerImage.setImageURI(Uri.EMPTY);
        pendingImagePath = "";
    }

    /**
     * 重置状态
     */
    @Override
    public void resetState() {
        super.resetState();
        // The superclass state is reset first, then the header image is cleared.
        clearImage();
    }

    public final void loadImageFromTag(String noodle) {
        // The path is derived from the raw scan text and logged before any activity check.
        String path = DeviceUtil.formatTag(noodle);
        Logger.info("Tag", path);
        // When the fragment is not attached to an activity, the image is silently skipped.
        if (getLifecycleActivity() == null) return;
        getLifecycleActivity().runOnUiThread(() -> {
            delayLoadImage(path);
        });
    }

    @Override
    public String getPendingImagePath() {
        return pendingImagePath;
    }

    @Override
    public void setupScanner() {
        // On scanner devices the header image is made visible, the scanner is started and this
        // fragment is registered; on other devices the superclass sets up scanning.
        if (DeviceUtil.isPda()) {
            if (DeviceUtil.isPda()) {
                //没有扫描头的机器就不显示
                headerImage.setVisibility(View.VISIBLE);
                ScanManager.getInstance().start();
            }
            ScanManager.getInstance().register(this);
        } else {
            super.setupScanner();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Tapping the header image opens the current image in a preview.
        headerImage.setOnClickListener(view-> onImageClick(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The image's cache entry is released in onDestroy, while scanner unregistration happens
        // earlier in onDestroyView.
        releaseImage(lastImageUri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScanManager.getInstance().unregister(this);
    }

    @Override
    public void onScanResult(String msg) {
        // The normal sound plays before validation, so an invalid scan is heard with both the
        // normal and the error sound.
        feedbackPlayer.play(0);
        String billCode = BillCodeFormatter.format(msg);
        // 判断是否为票签号或者货签号
        if (TextUtils.isEmpty(billCode) || !BillCodeValidator.isExpectedBill(billCode)) {
            feedbackPlayer.playError();
            ToastUtils.show(ResourceUtils.getString(R.string.loading_text_validate_code));
            // The image lookup still runs for invalid codes and uses the raw text, not the
            // formatted code.
            loadImageFromTag(msg);
            return;
        }
        // Every dialog still showing from an earlier scan is closed before the new query.
        if (basicDialog != null && basicDialog.isShowing()) {
            basicDialog.dismiss();
        }
        if (dialogQueue != null && dialogQueue.isShowing()) {
            dialogQueue.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field and the request get the code before the query starts.
        billCodeEdit.setText(billCode);
        saveOrderRequest.setBillCode(billCode);
        requestBillQuery(billCode, null);
        loadImageFromTag(msg);
    }

    /**
     * 返回true代表事件被消费了,否则继续往下传递
     */
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // The scanner gets the first chance at each key, and only keys it does not consume reach
        // the superclass.
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyEvent(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pda_outbound;
    }
}
