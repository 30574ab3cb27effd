/*
 * Launches the system camera for a photo or a video, writes the capture to a timestamped file
 * under the public Pictures/ZMAS folder, and reports the saved path to a listener. startCapture
 * builds the file and the output URI, then starts request 1. onActivityResult handles request 1 by
 * announcing the file to the media scanner. It then either returns the path or opens
 * IMGEditActivity as request 2, in which case the editor's saved path is returned instead.
 * onCreate must run before startCapture because it sets picturesDir.
 */
package com.brivitro.framework.photo.take;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.brivitro.families.ztofamilies.CaptureResultListener;
import com.brivitro.families.ztofamilies.CaptureType;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.framework.photo.ui.edit.IMGEditActivity;

import java.io.File;

/**
 * description: 拍照碎片
 */
public class CameraFragment extends Fragment {

    public CaptureType mediaType = CaptureType.IMAGE;

    /**
     * opens the image editor after capture if true
     */
    public boolean editAfterCapture;
    public CaptureResultListener resultListener;
    /**
     * startCapture sets captureFile and captureUri, and onActivityResult reads them back after the
     * camera returns.
     */
    public File captureFile;
    public Uri captureUri;
    public String authority;
    public String picturesDir;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final String path;
            if (Build.VERSION.SDK_INT >= 24) {
                path = String.valueOf(captureFile);
            } else {
                path = captureUri.getEncodedPath();
            }
            // Broadcasting the scan request makes the new file visible to MediaStore queries such
            // as PhotoScanner's.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            if (editAfterCapture) {
                Intent intent = new Intent(getActivity(), IMGEditActivity.class);
                intent.putExtra("IMAGE_URI", Uri.fromFile(new File(path)));
                intent.putExtra("IMAGE_SAVE_PATH", PictureSelector.getInstance().getConfig().getImageSavePath());
                startActivityForResult(intent, 2);
            } else {
                if (resultListener != null) {
                    resultListener.onCaptured(path);
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            final String resultPath = data.getStringExtra("IMAGE_SAVE_PATH");
            if (resultListener != null) {
                resultListener.onCaptured(resultPath);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps captureFile and captureUri through a configuration change
        // while the camera app is in front.
        setRetainInstance(true);
        picturesDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES
                + File.separator + "ZMAS";
    }

    public void startCapture() {
        captureFile = new File(picturesDir);
        if (!captureFile.exists()) {
            captureFile.mkdirs();
        }

        Intent intent = new Intent();
        if (mediaType == CaptureType.VIDEO) {
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            // captureFile first holds the folder, then is replaced by a file inside it named
            // camera_<millis>.mp4, or camera_<millis>.png for photos.
            captureFile = new File(captureFile, "camera_" + System.currentTimeMillis() + ".mp4");
        } else {
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            captureFile = new File(captureFile, "camera_" + System.currentTimeMillis() + ".png");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (authority == null) {
                // The default authority must match a FileProvider declared for this package, or
                // getUriForFile throws.
                authority = getActivity().getPackageName() + ".fileprovider";
            }
            captureUri = FileProvider.getUriForFile(getActivity(), authority, captureFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            captureUri = Uri.fromFile(captureFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(intent, 1);
    }

    public void setMediaType(CaptureType mediaType) {
        this.mediaType = mediaType;
    }

    public void setEditAfterCapture(boolean edit) {
        editAfterCapture = edit;
    }

    public void setResultListener(CaptureResultListener listener) {
        resultListener = listener;
    }

}
