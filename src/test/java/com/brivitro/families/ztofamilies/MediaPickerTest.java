package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPickerTest {

    @Test
    public void albumPhotoIsAnsweredOnceAsJpegWithinTheSizeLimit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(activity);
        context.onHostResume(activity);
        MediaPicker picker = new MediaPicker();
        picker.init(context);
        List<Object[]> answers = new ArrayList<>();

        picker.pickPhotos(activity, answers::add, 20);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, started.getAction());

        // A noisy picture, so that a JPEG of it is well over 20 KB at high quality
        Bitmap picture = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 600; x++) {
                picture.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        File source = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        context.onActivityResult(activity, 1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        context.onActivityResult(activity, MediaPicker.PICK_PHOTO, Activity.RESULT_CANCELED, null);
        assertEquals(0, answers.size());
        context.onActivityResult(activity, MediaPicker.PICK_PHOTO, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        context.onActivityResult(activity, MediaPicker.PICK_PHOTO, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        assertEquals(1, answers.size());
        Map<?, ?> photo = (Map<?, ?>) answers.get(0)[0];
        assertEquals(1, photo.get("type"));
        File saved = new File((String) photo.get("imagePath"));
        assertTrue(saved.length() > 0 && saved.length() <= 20 * 1024);
        assertEquals((double) saved.length(), (Double) photo.get("size"), 0);
    }
}
