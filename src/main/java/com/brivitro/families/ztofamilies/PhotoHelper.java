package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.brivitro.qrcodecore.PicBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The waybill photo of the parcel being taken in or handed out: the scanner's frame of a bill code
 * kept as that bill code's picture (ImageFileHelper's folders), or a shot of the system camera; the
 * picture shows in the screen's image view while shooting is on. The callers read its path to
 * upload it with the parcel.
 */
public class PhotoHelper {

    private static final String TAG = "PhotoHelper";

    /** How the current picture was taken. */
    public static final int CAPTURE_NONE = 0;
    public static final int CAPTURE_FRAME = 1;
    public static final int CAPTURE_CAMERA = 2;

    private Activity activity;
    private ImageView imageView;
    private final boolean outbound;

    private String imagePath;
    private String billCode;
    private File cameraFile;

    public int captureType = CAPTURE_NONE;

    /** Frames are kept while shooting is on; once stopped, none more of the same bill code. */
    private boolean shooting = true;
    private boolean stopped;
    /** The scanner shoots the bill code's frame by itself; else the photo is taken by hand. */
    private boolean autoScan = true;
    private boolean forceShoot;

    /**
     * @param outbound whether the pictures are of parcels handed out (else taken in)
     */
    public PhotoHelper(Activity activity, ImageView imageView, View scannerView, boolean outbound) {
        this.activity = activity;
        this.imageView = imageView;
        this.outbound = outbound;
    }

    /** Each parcel must have its photo: shooting stays on. */
    public void setForceShoot(boolean forceShoot) {
        this.forceShoot = forceShoot;
        if (forceShoot) {
            setShootingMode(true, true);
        }
    }

    public void setAutoScan(boolean autoScan) {
        this.autoScan = autoScan;
    }

    /**
     * Shooting on or off (forced shooting stays on); show puts the picture's view in step with it.
     */
    public void setShootingMode(boolean enabled, boolean show) {
        shooting = enabled || forceShoot;
        if (show && imageView != null) {
            imageView.setVisibility(shooting ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps the frame in which the scanner read a bill code as that bill code's picture. Without
     * a frame (a code typed in) the picture stays as it is. show puts it in the image view.
     */
    public void sendFrame(FrameSendRequest request, boolean show) {
        if (request == null || activity == null || !shooting || !autoScan) {
            return;
        }
        PicBean frame = request.getPicBean();
        if (frame == null || frame.getData() == null || TextUtils.isEmpty(request.getBillCode())
                || stopped && request.getBillCode().equals(billCode)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(frame.getData(), 0, frame.getData().length);
        if (bitmap == null) {
            Log.w(TAG, "frame of " + request.getBillCode() + " is no image");
            return;
        }
        Rect clip = frame.getClipRect();
        if (clip != null && clip.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            bitmap = Bitmap.createBitmap(bitmap, clip.left, clip.top, clip.width(), clip.height());
        }
        String path = ImageFileHelper.INSTANCE.getImagePath(activity, request.getBillCode(), !outbound);
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot keep the frame of " + request.getBillCode(), e);
            return;
        }
        billCode = request.getBillCode();
        stopped = false;
        setPicture(path, CAPTURE_FRAME, show);
    }

    /** Takes the photo with the system camera; its answer comes to handleActivityResult. */
    public void takePhoto() {
        if (activity == null) {
            return;
        }
        try {
            cameraFile = PhotoFileCreator.create(activity);
        } catch (IOException e) {
            Log.w(TAG, "no file for the photo", e);
            return;
        }
        new CameraLauncher(activity).launch(activity, cameraFile);
    }

    /** The camera's answer (CameraLauncher.REQUEST_CODE): a shot photo becomes the picture. */
    public void handleActivityResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            setPicture(cameraFile.getAbsolutePath(), CAPTURE_CAMERA, true);
        }
        cameraFile = null;
    }

    /**
     * The bill code that the parcel turned out to have (typed or corrected after the frame): the
     * picture becomes that bill code's.
     */
    public void bindBillCode(Context context, String code) {
        if (TextUtils.isEmpty(code) || code.equals(billCode) || !hasPhoto()) {
            return;
        }
        File target = new File(ImageFileHelper.INSTANCE.getImagePath(context, code, !outbound));
        if (new File(imagePath).renameTo(target)) {
            billCode = code;
            setPicture(target.getAbsolutePath(), captureType, false);
        }
    }

    /** A picture edited elsewhere replaces this one. */
    public void updateWaybillPic(String path) {
        if (!TextUtils.isEmpty(path)) {
            setPicture(path, captureType == CAPTURE_NONE ? CAPTURE_CAMERA : captureType, true);
        }
    }

    /** The backend holds the picture now: the next parcel starts without one. */
    public void onSavePicSuccess() {
        resetPhoto();
    }

    /** The parcel's photo is kept as it is: later frames of its bill code are not kept. */
    public void stopPhoto() {
        stopped = true;
    }

    /** Ready for the next parcel: no picture, frames kept again. */
    public void resetPhoto() {
        imagePath = null;
        billCode = null;
        captureType = CAPTURE_NONE;
        stopped = false;
        if (imageView != null) {
            imageView.setImageURI(null);
        }
    }

    /** The picture's file, or "" when there is none. */
    public String getImagePath() {
        return imagePath != null ? imagePath : "";
    }

    public boolean hasPhoto() {
        return imagePath != null && new File(imagePath).exists();
    }

    public void release() {
        activity = null;
        imageView = null;
        cameraFile = null;
    }

    private void setPicture(String path, int type, boolean show) {
        imagePath = path;
        captureType = type;
        if (show && imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(Uri.fromFile(new File(path)));
        }
    }
}
