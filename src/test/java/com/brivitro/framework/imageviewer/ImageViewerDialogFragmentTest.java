package com.brivitro.framework.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/** The image viewer opened on two pictures: it shows the one asked for, pages to the other, and a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerDialogFragmentTest {

    private MediaItem picture(FragmentActivity host, long id, int width, int height) throws Exception {
        File file = new File(host.getCacheDir(), "viewer-" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaItem item = new MediaItem(MediaType.PHOTO, file.getPath(), "image/png", 0, "Pictures", 0, 0);
        item.id = id;
        return item;
    }

    private int shownWidth(ImageViewerDialogFragment viewer, long id) {
        View page = viewer.findViewByTag(viewer.viewPager, R.id.viewer_adapter_item_key, id);
        ImageView photo = page == null ? null : page.findViewById(R.id.photoView);
        return photo == null || photo.getDrawable() == null ? -1 : ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void itShowsThePictureAskedForPagesToTheOtherAndATapClosesIt() throws Exception {
        Boot.application();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageViewerDialogFragment viewer = new ImageViewerDialogFragment();
        viewer.showViewer(host.getSupportFragmentManager(),
                Arrays.asList(picture(host, 1, 40, 60), picture(host, 2, 80, 20)), 2);
        Boot.idle();
        Boot.waitFor(() -> shownWidth(viewer, 2) == 80);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(80, shownWidth(viewer, 2));

        new ViewModelProvider(host).get(ImageViewerActionViewModel.class).actions.setValue(Pair.create("setCurrentItem", 0));
        Boot.waitFor(() -> shownWidth(viewer, 1) == 40);
        assertEquals(0, viewer.viewPager.getCurrentItem());
        assertEquals(40, shownWidth(viewer, 1));

        View page = viewer.findViewByTag(viewer.viewPager, R.id.viewer_adapter_item_key, 1);
        page.findViewById(R.id.photoView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(viewer.isAdded());
    }
}
