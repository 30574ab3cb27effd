package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a picture from the gallery for the screen of the context (a FragmentActivity). With crop
 * set, the picture is cut to the crop size's proportions (its middle part) and written as a JPEG
 * into the app's "zto_crop" cache folder, which the advert editor reads; the file goes to the
 * result callback and is posted on the EventBus. A cancelled pick answers nothing.
 */
public class ImagePicker {

    static final String CROP_FOLDER = "zto_crop";
    static final int REQUEST = 3201;

    private final Context context;
    private boolean crop;
    private float cropWidth;
    private float cropHeight;
    private ResultCallback<PickedImage> resultCallback;

    private ImagePicker(Context context) {
        this.context = context;
    }

    public static ImagePicker create(Context context) {
        return new ImagePicker(context);
    }

    public void setCrop() {
        crop = true;
    }

    /** One picture a pick; the only mode that the app uses. */
    public void setSingle() {
    }

    public void setImageLoadLibrary(ImageLoadLibrary library) {
    }

    public void setCropSize(float width, float height) {
        cropWidth = width;
        cropHeight = height;
    }

    /** The crop keeps the crop size's proportions; no frame is dragged here. */
    public void setFreeStyleCrop() {
    }

    public void setResultCallback(ResultCallback<PickedImage> callback) {
        resultCallback = callback;
    }

    public void open() {
        PickFragment fragment = new PickFragment();
        fragment.picker = this;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, PickFragment.TAG).commitNow();
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST);
    }

    void onPicked(Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        if (crop && cropWidth > 0 && cropHeight > 0) {
            bitmap = ImageCropper.cutToRatio(bitmap, cropWidth / cropHeight);
        }
        File out = new File(PhotoFileCreator.createFilePath(context, CROP_FOLDER), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        if (resultCallback != null) {
            resultCallback.onResult(new PickedImage(out.getAbsolutePath()));
        }
        EventBus.getDefault().post(out);
    }

    /** The headless page that hears the gallery's answer. */
    public static class PickFragment extends Fragment {
        static final String TAG = "ImagePicker";
        ImagePicker picker;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode != REQUEST || resultCode != android.app.Activity.RESULT_OK || data == null
                    || data.getData() == null || picker == null) {
                return;
            }
            try {
                picker.onPicked(data.getData());
            } catch (IOException e) {
                ToastUtils.show("图片读取失败");
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }
    }
}
