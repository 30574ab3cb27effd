/*
 * Opens PhotoSelectActivity through the PictureSelector singleton from a plain activity. The
 * picker is backed by a Robolectric content provider registered under the MediaStore authority,
 * which lists PNG files written to the cache directory. Each test configures the singleton (mode,
 * count, preview, media type, result callback) and uses openGrid to wait until the grid's adapter
 * lists the expected rows and to lay the grid out at 1080×1920. It then taps view holders and
 * idles the main looper with Boot.idle after each tap, so the picker's updates land before the
 * next assertion. previewOf finds the open PreViewFragment and lays out its pager the same way.
 */
package com.brivitro.framework.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.PickErrorType;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SelectMode;
import com.brivitro.families.ztofamilies.business.problem.ProblemTypeTest.DevicePictures;
import com.brivitro.framework.photo.ui.PhotoSelectActivity;
import com.brivitro.framework.photo.ui.PhotoSelectFragment;
import com.brivitro.framework.photo.ui.PreViewFragment;
import com.brivitro.framework.photo.ui.video.VideoPlayActivity;
import com.brivitro.start.Boot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker in its multi-pick form: picks up to the count, handed back in the order picked; a
 * picture previewed shows, and edited there it comes back picked in its edited form; one unpicked
 * in the preview of the picked is the one sent; asked for videos, it lists the device's videos with
 * their length, and a video previewed plays in the player page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectTest {

    /** The picker's settings are the app's one instance: a pick left open keeps them. */
    @After
    public void release() {
        // Runs after a pass or a failure alike, so no callback is left pointing at a finished
        // test's lists.
        PictureSelector.getInstance().release();
    }

    @Test
    public void twoPicturesPickedAreHandedBackInOrderAndAThirdIsRefused() throws Exception {
        devicePictures(new int[]{8, 8}, new int[]{8, 8}, new int[]{8, 8});
        List<String> handedBack = new ArrayList<>();
        List<PickErrorType> refused = new ArrayList<>();
        PictureSelector selector = PictureSelector.getInstance();
        selector.setSelectionMode(SelectMode.MULTI);
        selector.setSelectCount(2);
        selector.setOnResult((paths, isOriginal) -> handedBack.addAll(paths));
        // Records every refusal type; the trailing && false makes the filter answer false whatever
        // add returns.
        selector.setErrorFilter(type -> refused.add(type) && false);

        // 3 is the row count openGrid waits for, one for each picture written above.
        PhotoSelectFragment grid = openGrid(selector, 3);
        PhotoSelectActivity picker = (PhotoSelectActivity) grid.requireActivity();
        RecyclerView list = grid.recyclerView;
        // Picks position 1, then 0, then 2. With a limit of 2, the third tap must be refused with
        // MAX_COUNT, and the send order must follow the tap order (1 before 0), not the grid
        // order.
        for (int position : new int[]{1, 0, 2}) {
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selectView).performClick();
            // Idling after each tap lets the selection and the send label update before the next
            // click reads them.
            Boot.idle();
        }
        assertEquals(List.of(PickErrorType.MAX_COUNT), refused);
        // The send label shows picked over limit: still 2 of 2 after the refused third tap.
        assertEquals("发送(2/2)", grid.sendButton.getText().toString());

        grid.sendButton.performClick();
        assertTrue(picker.isFinishing());
        // Paths come back as picture 1 then picture 0, matching the tap order traced above.
        assertEquals(List.of(DevicePictures.pictures.get(1).getPath(), DevicePictures.pictures.get(0).getPath()), handedBack);
    }

    @Test
    public void aPictureEditedInItsPreviewIsPickedAndSentAsEdited() throws Exception {
        // 30×20 is wide and 10×20 is tall, with a height twice its width; the assertion below uses
        // that 1:2 ratio to tell that the tall picture is the one shown.
        devicePictures(new int[]{30, 20}, new int[]{10, 20});
        List<String> handedBack = new ArrayList<>();
        PictureSelector selector = PictureSelector.getInstance();
        selector.setSelectionMode(SelectMode.MULTI);
        selector.setSelectCount(2);
        selector.setPreview(true);
        selector.setOnResult((paths, isOriginal) -> handedBack.addAll(paths));

        PhotoSelectFragment grid = openGrid(selector, 2);
        PhotoSelectActivity picker = (PhotoSelectActivity) grid.requireActivity();
        RecyclerView list = grid.recyclerView;
        // The wide one picked, the tall one tapped: the preview of all opens at it and shows it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectView).performClick();
        Boot.idle();
        // Tapping the row itself, not its select view, opens the preview instead of picking.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Boot.idle();
        PreViewFragment preview = previewOf(picker);
        // 2/2 means the preview of all pictures opened at the second of the two listed, the tapped
        // one.
        assertEquals("2/2", preview.positionText.getText().toString());
        View tallPage = null;
        // The page on screen is the pager child whose left edge equals the pager's horizontal
        // scroll offset; if several match, the loop keeps the last.
        for (int i = 0; i < preview.viewPager.getChildCount(); i++) {
            if (preview.viewPager.getChildAt(i).getLeft() == preview.viewPager.getScrollX()) {
                tallPage = preview.viewPager.getChildAt(i);
            }
        }
        ImageView tall = tallPage.findViewById(R.id.ivPhoto);
        // The tall picture's drawable is set after the page appears, so the test polls for it
        // before reading its size.
        Boot.waitFor(() -> tall.getDrawable() != null);
        assertEquals(tall.getDrawable().getIntrinsicWidth() * 2, tall.getDrawable().getIntrinsicHeight());

        // Edited and saved, it comes back picked, and the send hands back its edited file.
        preview.editButton.performClick();
        // Boot.follow returns the activity that the picker started, here the editor opened on the
        // previewed picture.
        Activity editor = Boot.follow(picker);
        editor.findViewById(R.id.btSend).performClick();
        // After the editor's send, the picker must be the top activity again; idling then delivers
        // the editor's result to the preview.
        assertEquals(picker, Boot.top(editor));
        Boot.idle();
        // Still 2 of 2: the wide picture picked earlier plus the edited tall one, which the
        // editor's return picked.
        assertEquals("发送(2/2)", preview.sendButton.getText().toString());
        preview.sendButton.performClick();
        assertEquals(2, handedBack.size());
        assertEquals(DevicePictures.pictures.get(0).getPath(), handedBack.get(0));
        // The second path is matched only by the edit_ part it must contain, not by a full path.
        assertTrue(handedBack.get(1).contains("edit_"));
    }

    @Test
    public void aPictureUnpickedInThePreviewOfThePickedIsTheOneSent() throws Exception {
        devicePictures(new int[]{8, 8}, new int[]{8, 8}, new int[]{8, 8});
        List<String> handedBack = new ArrayList<>();
        PictureSelector selector = PictureSelector.getInstance();
        selector.setSelectionMode(SelectMode.MULTI);
        selector.setSelectCount(2);
        selector.setPreview(true);
        selector.setOnResult((paths, isOriginal) -> handedBack.addAll(paths));

        PhotoSelectFragment grid = openGrid(selector, 3);
        PhotoSelectActivity picker = (PhotoSelectActivity) grid.requireActivity();
        RecyclerView list = grid.recyclerView;
        // The third picked, its preview opened, unpicked there, then sent as the one shown.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selectView).performClick();
        Boot.idle();
        // With only picture 2 picked, the preview button opens the preview of the picked pictures,
        // not of the whole grid.
        grid.previewButton.performClick();
        Boot.idle();
        PreViewFragment preview = previewOf(picker);
        // llSelect toggles the pick of the shown picture; after it is unpicked, send must still
        // hand back the shown picture alone.
        preview.rootView.findViewById(R.id.llSelect).performClick();
        Boot.idle();
        preview.sendButton.performClick();
        assertEquals(List.of(DevicePictures.pictures.get(2).getPath()), handedBack);
    }

    /** The device's pictures, one PNG a size ({width, height}), listed in that order. */
    private static void devicePictures(int[]... sizes) throws Exception {
        Application app = Boot.application();
        // Clearing first makes the list hold exactly this call's files, in the given order, which
        // is the order the tests index by position.
        DevicePictures.pictures.clear();
        for (int i = 0; i < sizes.length; i++) {
            // Files are named by index, so a later call overwrites the same cache files.
            File file = new File(app.getCacheDir(), "picture" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(sizes[i][0], sizes[i][1], Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            DevicePictures.pictures.add(file);
        }
        // Registering the DevicePictures class under MediaStore.AUTHORITY routes the picker's
        // media queries to a provider reading the list filled above.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
    }

    /** The picker's grid, opened by the selector from a plain screen and laid out once it lists {@code rows}. */
    private static PhotoSelectFragment openGrid(PictureSelector selector, int rows) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        selector.open(caller);
        // The selector starts the picker from caller, and Boot.follow returns that started
        // activity.
        PhotoSelectActivity picker = (PhotoSelectActivity) Boot.follow(caller);
        // The grid is taken as the picker's first fragment, which assumes it is the only one
        // present when the picker opens.
        PhotoSelectFragment grid = (PhotoSelectFragment) picker.getSupportFragmentManager().getFragments().get(0);
        // The media listing arrives after the picker opens, so waiting on the adapter's count
        // keeps the view-holder lookups below from running too early.
        Boot.waitFor(() -> grid.adapter.getItemCount() == rows);
        // Laying the list out at a fixed size creates its row views, which
        // findViewHolderForAdapterPosition needs.
        layOut(grid.recyclerView);
        return grid;
    }

    /** The picker's open preview, its pages laid out. */
    private static PreViewFragment previewOf(PhotoSelectActivity picker) {
        // The preview is found by type among all the picker's fragments; findFirst().get() throws
        // if no preview is open.
        PreViewFragment preview = (PreViewFragment) picker.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof PreViewFragment).findFirst().get();
        layOut(preview.viewPager);
        return preview;
    }

    private static void layOut(View view) {
        // EXACTLY specs fix the size at 1080×1920 whatever the content asks for, for the list and
        // the pager alike.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The device's media store, with its videos beside its pictures. */
    public static class DeviceVideos extends DevicePictures {
        /**
         * The list is static so that the provider instance Robolectric builds from the class sees
         * what the test adds.
         */
        static final List<File> videos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the video table is answered here; every other URI, pictures included, falls
            // through to the parent's query.
            if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                return super.query(uri, projection, selection, args, sortOrder);
            }
            // The columns follow the caller's projection; add(column, value) fills a column by
            // name and ignores one the projection lacks.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File video : videos) {
                // Each video gets a duration of 75,000 ms, which the grid must show as 01:15 (75 s
                // is 1 min 15 s).
                cursor.newRow().add(MediaStore.Video.VideoColumns.DATA, video.getPath())
                        .add(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4")
                        .add(MediaStore.Video.VideoColumns.BUCKET_ID, 9)
                        .add(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, "Movies")
                        .add(MediaStore.Video.VideoColumns.DURATION, 75_000L)
                        .add(MediaStore.Video.VideoColumns.DATE_MODIFIED, 3000);
            }
            return cursor;
        }
    }

    @Test
    public void aVideoListedWithItsLengthPlaysFromItsPreview() throws Exception {
        Application app = Boot.application();
        DevicePictures.pictures.clear();
        DeviceVideos.videos.clear();
        File video = new File(app.getCacheDir(), "door.mp4");
        // Only a short header is written: the test checks the listing and the player's URI, not
        // playback.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        DeviceVideos.videos.add(video);
        // DeviceVideos now answers the MediaStore authority, serving the video list and, through
        // its parent, the emptied picture list.
        Robolectric.setupContentProvider(DeviceVideos.class, MediaStore.AUTHORITY);
        PictureSelector selector = PictureSelector.getInstance();
        selector.setSelectionMode(SelectMode.MULTI);
        selector.setSelectCount(2);
        // VIDEO makes the grid list rows from the video query, so openGrid waits for the single
        // video.
        selector.setMediaType(MediaType.VIDEO);
        selector.setPreview(true);

        PhotoSelectFragment grid = openGrid(selector, 1);
        PhotoSelectActivity picker = (PhotoSelectActivity) grid.requireActivity();
        RecyclerView list = grid.recyclerView;
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("01:15", ((TextView) row.findViewById(R.id.tvDuration)).getText().toString());
        // With preview on, tapping the row opens its preview rather than picking it.
        row.performClick();
        Boot.idle();

        PreViewFragment preview = previewOf(picker);
        // ivPlayer is looked up inside the pager, which holds the video's page.
        preview.viewPager.findViewById(R.id.ivPlayer).performClick();
        VideoPlayActivity player = (VideoPlayActivity) Boot.follow(picker);
        // The player must load the file's plain path as the provider listed it.
        assertEquals(video.getPath(), org.robolectric.Shadows.shadowOf(player.videoView).getVideoURIString());
    }
}
