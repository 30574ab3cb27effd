package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.brivitro.families.ztofamilies.business.common.ui.SinglePhotoViewActivity;
import com.brivitro.scanner.ScannerView;

import java.io.FileOutputStream;

/**
 * The batch inbound's waybill pictures: while enabled, the first camera frame that carries the
 * bill code in the input box is kept (PictureUtils' capture path) until the row is added.
 */
public class WbPictureHelper {

    private final ScannerView scannerView;
    private boolean enabled;
    private String wayBillCode;
    private Context context;

    public WbPictureHelper(ScannerView scannerView) {
        this.scannerView = scannerView;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The bill code in the input box, whose picture is wanted. */
    public void setWayBillCode(Context context, String wayBillCode) {
        this.context = context;
        this.wayBillCode = wayBillCode;
    }

    public boolean hasPicture() {
        return context != null && !StringUtils.isEmpty(wayBillCode)
                && FileUtils.exists(PictureUtils.getCapturePath(context, wayBillCode));
    }

    /** Forgets the bill code, so its picture is not taken for the next waybill. */
    public void clear() {
        wayBillCode = null;
    }

    /** Keeps the frame when it carries the wanted bill code and none is kept for it yet. */
    public void process(PictureTask task) {
        if (!enabled || context == null || task.billCode == null || !task.billCode.equals(wayBillCode) || hasPicture()) {
            return;
        }
        Bitmap bitmap = ImageUtils.instance.getCompressor().compress(task.frame);
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(PictureUtils.getCapturePath(context, task.billCode))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            Logger.e("WbPictureHelper", "picture not kept: " + e.getMessage());
        }
    }

    /** Shows a row's kept picture. */
    public static void preview(Activity activity, String path) {
        SinglePhotoViewActivity.startPreview(activity, path, false);
    }
}
