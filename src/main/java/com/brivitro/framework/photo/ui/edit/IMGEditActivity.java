package com.brivitro.framework.photo.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The picture editor that the picker's preview opens (IMAGE_URI, and the folder IMAGE_SAVE_PATH
 * to save into, the cache when none). No drawing tools are written here: done saves the picture
 * shown as a new JPEG and answers its path as IMAGE_SAVE_PATH; back cancels.
 */
public class IMGEditActivity extends AppCompatActivity {

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_photo_edit_layout);
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            finish();
            return;
        }
        if (bitmap == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.ivPhoto)).setImageBitmap(bitmap);
        findViewById(R.id.tvClose).setOnClickListener(v -> finish());
        findViewById(R.id.btSend).setOnClickListener(v -> save());
    }

    private void save() {
        String folder = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        File dir = folder != null ? new File(folder) : getCacheDir();
        dir.mkdirs();
        File file = new File(dir, "edit_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("IMAGE_SAVE_PATH", file.getPath()));
        finish();
    }
}
