/*
 * Shows one local image full screen and can optionally retake it with the camera. startPreview and
 * startPreviewWithBill build the launching intent. initData reads the intent back and shows the
 * retake button when asked. The retake path runs from takePhoto, which creates photoFile and opens
 * the camera, through onActivityResult, which compresses or deletes that file, to onCompressed,
 * which posts the new path with billCode on the event bus and closes the screen.
 */
package com.brivitro.families.ztofamilies.business.common.ui;

import com.brivitro.families.ztofamilies.R;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.CameraLauncher;
import com.brivitro.families.ztofamilies.CompressListener;
import com.brivitro.families.ztofamilies.DialogUtils;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.ImageCompressor;
import com.brivitro.families.ztofamilies.PhotoEvent;
import com.brivitro.families.ztofamilies.PhotoFileCreator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.router.annotation.Router;

import java.io.File;
import java.io.IOException;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/photoPreview")
public class SinglePhotoViewActivity extends ZtoBaseActivity implements CompressListener {

    /**
     * Set by takePhoto and read in onActivityResult, so it holds the file of the most recent
     * capture.
     */
    public File photoFile;
    public PhotoView photoView;

    /**
     * Stays null when the screen was opened through startPreview, so the posted event then carries
     * no bill code.
     */
    public String billCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_photo_view;
    }

    @Override
    public SupportFragment createRootFragment() {
        return null;
    }

    /**
     * An IOException from creating the file is only printed, and the camera is then not launched.
     */
    private void takePhoto(View view) {
        try {
            photoFile = PhotoFileCreator.createFile(this);
            CameraLauncher.getInstance().launch(this, photoFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param activity 当前界面上下文
     * @param url      超大图url
     */
    public static void startPreview(Activity activity, String url, boolean needCamera) {
        Intent intent = new Intent();
        intent.setClass(activity, SinglePhotoViewActivity.class);
        url = "file://" + url;
        intent.putExtra("url", url);
        intent.putExtra("retake", needCamera);
        activity.startActivity(intent);
    }

    /**
     * @param activity 当前界面上下文
     * @param url      超大图url
     */
    public static void startPreviewWithBill(Activity activity, String url, boolean needCamera, String billCode) {
        Intent intent = new Intent();
        intent.setClass(activity, SinglePhotoViewActivity.class);
        url = "file://" + url;
        intent.putExtra("url", url);
        intent.putExtra("retake", needCamera);
        intent.putExtra("billCode", billCode);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        DialogUtils.show(this, null);
        dispatchEventSimple(StatusBarStyle.dark, "", -1, -1);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(R.color.status_bar_dark));
        StatusBarUtils.setTransparent(this);
        photoView = (PhotoView) contentView.findViewById(R.id.single_photo_view);
        TextView tv_retake = (TextView) contentView.findViewById(R.id.seventhItem);
        final String url = getIntent().getStringExtra("url");
        // The retake button appears only when the caller passed true; it defaults to false when
        // the extra is missing.
        final boolean needCamera = getIntent().getBooleanExtra("retake", false);
        billCode = getIntent().getStringExtra("billCode");
        if (!StringUtils.isEmpty(url))
            photoView.setImageURI(Uri.parse(url));
        if (needCamera) {
            tv_retake.setVisibility(View.VISIBLE);
            tv_retake.setOnClickListener(this::takePhoto);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4096 is handled here. Every other result goes only to the superclass.
        if (requestCode == 4096) {
            // A successful capture is compressed with this activity as the listener. A cancelled
            // one deletes the empty file. Other result codes leave the file in place.
            if (resultCode == Activity.RESULT_OK && photoFile != null) {
                ImageCompressor.compress(getBaseContext(), photoFile, SinglePhotoViewActivity.this);
            } else if (resultCode == Activity.RESULT_CANCELED && photoFile != null) {
                FileUtils.delete(photoFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void onCompressed(File photo) {
        // The path of the compressed output, not the raw capture, is what listeners receive.
        PhotoEvent photoEvent = new PhotoEvent(photo.getAbsolutePath());
        photoEvent.setBillCode(billCode);
        EventBusHelper.getInstance().post(photoEvent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Drops the view reference before the superclass teardown.
        photoView = null;
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        // do nothing
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // do nothing
    }
}
