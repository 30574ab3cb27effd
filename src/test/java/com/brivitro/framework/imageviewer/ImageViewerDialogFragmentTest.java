/*
 * Opens the image viewer dialog fragment over a host activity with real PNG files, or with an
 * empty video registered with Robolectric's media player, then reads what each pager page shows.
 * Pages are found by the tag the adapter puts on them, keyed by item id, and a shown picture is
 * told apart by its bitmap width. Paging is driven through the activity-scoped
 * ImageViewerActionViewModel rather than by swiping, and closing by a tap or by dismiss.
 */
package com.brivitro.framework.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/** The image viewer: it shows the pictures and videos that it is given. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerDialogFragmentTest {

    /**
     * Writes a blank PNG of the given size to the cache and wraps it as a photo item; its width is
     * what later tells the pictures apart.
     */
    private MediaItem picture(FragmentActivity host, long id, int width, int height) throws Exception {
        File file = new File(host.getCacheDir(), "viewer-" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaItem item = new MediaItem(MediaType.PHOTO, file.getPath(), "image/png", 0, "Pictures", 0, 0);
        item.id = id;
        return item;
    }

    /**
     * Returns -1 while the page, its photo view or its drawable is missing, which lets waitFor
     * poll until the picture has loaded.
     */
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

        // The action goes to the view model the viewer shares with the host activity; the pair
        // names the command and the target position.
        new ViewModelProvider(host).get(ImageViewerActionViewModel.class).actions.setValue(Pair.create("setCurrentItem", 0));
        Boot.waitFor(() -> shownWidth(viewer, 1) == 40);
        assertEquals(0, viewer.viewPager.getCurrentItem());
        assertEquals(40, shownWidth(viewer, 1));

        View page = viewer.findViewByTag(viewer.viewPager, R.id.viewer_adapter_item_key, 1);
        page.findViewById(R.id.photoView).performClick();
        // The main looper is advanced 500 ms so any delayed close after the tap has run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(viewer.isAdded());
    }

    @Test
    public void aVideoPagePlaysItsVideoFromTheStartButton() throws Exception {
        Boot.application();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(host.getCacheDir(), "viewer-clip.mp4");
        // An empty file is enough because Robolectric's player takes the clip's length from the
        // media info registered below.
        new FileOutputStream(file).close();
        // The device's decoder reads the clip as 5 s long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The 5000 in the item matches the duration registered for the player.
        MediaItem clip = new MediaItem(MediaType.VIDEO, file.getPath(), "video/mp4", 0, "Movies", 5000, 0);
        clip.id = 3;
        ImageViewerDialogFragment viewer = new ImageViewerDialogFragment();
        viewer.showViewer(host.getSupportFragmentManager(), Arrays.asList(clip), 3);
        Boot.idle();

        View page = viewer.findViewByTag(viewer.viewPager, R.id.viewer_adapter_item_key, 3);
        VideoPlayer player = page.findViewById(R.id.videoView);
        page.findViewById(R.id.start).performClick();
        Boot.idle();
        // isPlaying2 and the hidden cover image both show that playback began from the start
        // button.
        assertTrue(player.player.isPlaying2());
        assertEquals(View.GONE, player.coverImage.getVisibility());
        assertEquals(file.getPath(), player.player.getVideoPath());
        // closing the viewer takes the player off the window, which stops its progress broadcasts
        viewer.dismiss();
        Boot.idle();
        // After dismiss the player no longer holds a video path.
        assertNull(player.player.getVideoPath());
    }
}
