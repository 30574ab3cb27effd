/*
 * Robolectric tests of the problem type pages that the batch problem page opens from its type row,
 * and of what each choice writes back to it. Each test builds a batch page on one bill passed as a
 * JSON extra and opens the type pages. It then walks the type list, the chosen type's reasons and
 * any extra page a reason needs, such as an own-reason dialog, a variable field or a picture
 * picker. Finally it checks the type, reason and code the batch page shows once the type pages
 * finish. shown finds the fragment currently on view, and tapRow lays out a list so that its rows
 * exist before a click. DevicePictures answers the media store's image queries from a static list
 * of files.
 */
package com.brivitro.families.ztofamilies.business.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.problem.ui.EditVariableFragment;
import com.brivitro.families.ztofamilies.business.problem.ui.ProblemExpSubTypeFragment;
import com.brivitro.families.ztofamilies.business.problem.ui.ProblemExpTypeAllFragment;
import com.brivitro.families.ztofamilies.business.problem.ui.ProblemTypeRecordFragment;
import com.brivitro.families.ztofamilies.business.problem.view.BatchProblemActivity;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.families.ztofamilies.business.problem.widget.EditCustomizeReasonDialog;
import com.brivitro.framework.photo.ui.PhotoSelectActivity;
import com.brivitro.framework.photo.ui.PhotoSelectFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The problem type pages, opened from the batch problem page's type row: a type and its reason picked, or a reason of one's own. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTypeTest {

    private Application app;

    /**
     * Each test gets its own backend; the saved depot code matches the depotCode in the bill that
     * batchPage passes.
     */
    @Before
    public void boot() throws Exception {
        app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PRT");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * The billCodeAll extra is a JSON array of bills, here just one bill of depot D-PRT.
     */
    private BatchProblemActivity batchPage() {
        Intent intent = new Intent(app, BatchProblemActivity.class)
                .putExtra("billCodeAll", "[{\"billCode\":\"7312000000801\",\"depotCode\":\"D-PRT\"}]");
        return Robolectric.buildActivity(BatchProblemActivity.class, intent).setup().get();
    }

    /** The type row opens the type pages; the page shown in them, once its list has come. */
    private ProblemActivity openTypes(BatchProblemActivity batch) throws Exception {
        // Clicking the view with id hui_img_back_btn starts ProblemActivity, and Boot.follow
        // returns that started activity.
        batch.findViewById(R.id.hui_img_back_btn).performClick();
        ProblemActivity types = (ProblemActivity) Boot.follow(batch);
        // The wait ends only once the list view exists and its adapter holds three types; every
        // test's row taps rely on that count.
        Boot.waitFor(() -> types.findViewById(R.id.listView) != null
                && ((androidx.recyclerview.widget.RecyclerView) types.findViewById(R.id.listView)).getAdapter().getItemCount() == 3);
        return types;
    }

    /**
     * The type pages sit as child fragments of the activity's own fragments, so both levels are
     * searched. The first instance of the class that is not hidden is returned, or null when there
     * is none.
     */
    private static <T extends Fragment> T shown(ProblemActivity page, Class<T> type) {
        for (Fragment host : page.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && !f.isHidden()) {
                    return type.cast(f);
                }
            }
        }
        return null;
    }

    /**
     * A RecyclerView creates view holders only for laid-out rows. Measuring and laying it out at
     * an exact 1080 by 1920 makes the row at position available to
     * findViewHolderForAdapterPosition. Idling afterwards runs whatever the click posted.
     */
    private static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Boot.idle();
    }

    /**
     * Type row 0 offers two reasons and no own-reason button. Picking reason 0 finishes the type
     * pages, and the batch page shows the type name, the full reason text and type code P01.
     */
    @Test
    public void aReasonOfThePickedTypeReachesTheBatchPage() throws Exception {
        BatchProblemActivity batch = batchPage();
        ProblemActivity types = openTypes(batch);
        ProblemExpTypeAllFragment all = shown(types, ProblemExpTypeAllFragment.class);
        assertTrue(Boot.visibleTexts(types).toString(), Boot.visibleTexts(types).contains("地址不详"));
        assertEquals("问题件类型", ((android.widget.TextView) all.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());

        tapRow(all.binding.listView, 0);
        ProblemExpSubTypeFragment reasons = shown(types, ProblemExpSubTypeFragment.class);
        Boot.waitFor(() -> reasons.subTypeAdapter.getData().size() == 2);
        // Only a type that lets the station write its own reason offers it.
        assertEquals(View.GONE, reasons.subTypeBinding.actionButton.getVisibility());

        tapRow(reasons.subTypeBinding.listView, 0);
        assertTrue(types.isFinishing());
        assertEquals("地址不详", batch.tvProblemType.getText().toString());
        assertEquals("收件地址不详，无法派送", batch.mTextViewReason.getText().toString());
        assertEquals("P01", batch.selectedProblemType.getCode());
    }

    /**
     * Type row 1 offers an own-reason button, which opens a dialog found by its tag.
     */
    @Test
    public void aReasonOfOnesOwnIsKeptAndTheHistoryListsIt() throws Exception {
        BatchProblemActivity batch = batchPage();
        ProblemActivity types = openTypes(batch);
        ProblemExpTypeAllFragment all = shown(types, ProblemExpTypeAllFragment.class);
        tapRow(all.binding.listView, 1);
        ProblemExpSubTypeFragment reasons = shown(types, ProblemExpSubTypeFragment.class);
        Boot.waitFor(() -> reasons.subTypeAdapter.getData().size() == 2);

        reasons.subTypeBinding.actionButton.performClick();
        Boot.idle();
        FragmentManager manager = reasons.getParentFragmentManager();
        EditCustomizeReasonDialog dialog = (EditCustomizeReasonDialog) manager.findFragmentByTag("EditCustomizeReasonDialog");
        // Confirming with empty text leaves the type pages open.
        dialog.inputEdit.setText("");
        dialog.rootView.findViewById(R.id.confirm_button).performClick();
        assertTrue(!types.isFinishing());
        dialog.inputEdit.setText("收件人要求改派到门卫");
        // The counter shows the typed length over the 100-character limit; the ten characters of
        // this reason give 10/100.
        assertEquals("10/100", dialog.countView.getText().toString());
        dialog.rootView.findViewById(R.id.confirm_button).performClick();
        Boot.idle();
        assertTrue(types.isFinishing());
        assertEquals("客户拒收", batch.tvProblemType.getText().toString());
        assertEquals("收件人要求改派到门卫", batch.mTextViewReason.getText().toString());

        // Picked again, the problem is kept in the history, and the type pages open on it.
        ProblemActivity again = openTypes(batch);
        ProblemExpTypeAllFragment marked = shown(again, ProblemExpTypeAllFragment.class);
        assertTrue(marked.adapter.getItem(1).isChose());

        // The history page is built by hand with a ProblemInputArgs of code P02 under the pwbb
        // key. commitNow creates it at once, and its adapter lists the one own reason kept for
        // that type.
        ProblemInputArgs pwbb = new ProblemInputArgs();
        pwbb.setProblemCode("P02");
        Bundle arguments = new Bundle();
        arguments.putParcelable("pwbb", pwbb);
        ProblemTypeRecordFragment history = new ProblemTypeRecordFragment();
        history.setArguments(arguments);
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        Boot.idle();
        List<com.brivitro.families.ztofamilies.ProblemReason> kept = history.adapter.getData();
        assertEquals(1, kept.size());
        assertEquals("收件人要求改派到门卫", kept.get(0).getReason());
    }

    /**
     * Reason 1 of type row 1 holds a variable in parentheses, and picking it opens an editing
     * page.
     */
    @Test
    public void aReasonWithAVariableReachesTheBatchPageFilledIn() throws Exception {
        BatchProblemActivity batch = batchPage();
        ProblemActivity types = openTypes(batch);
        tapRow(shown(types, ProblemExpTypeAllFragment.class).binding.listView, 1);
        ProblemExpSubTypeFragment reasons = shown(types, ProblemExpSubTypeFragment.class);
        Boot.waitFor(() -> reasons.subTypeAdapter.getData().size() == 2);
        // "客户不在家，改约(时间)派送": its variable becomes a field of its own
        tapRow(reasons.subTypeBinding.listView, 1);
        // The editing page is the second fragment in the activity's manager, above the type pages'
        // host at index 0.
        EditVariableFragment page = (EditVariableFragment) types.getSupportFragmentManager().getFragments().get(1);
        Boot.settle();
        // left empty, the reason is not taken
        assertTrue(Boot.tap(types, "确定"));
        assertTrue(!types.isFinishing());
        ((android.widget.EditText) page.variableContainer.findViewById(R.id.input)).setText("明天");
        assertTrue(Boot.tap(types, "确定"));
        Boot.idle();
        assertTrue(types.isFinishing());
        assertEquals("客户拒收", batch.tvProblemType.getText().toString());
        assertEquals("客户不在家，改约(明天)派送", batch.mTextViewReason.getText().toString());
    }

    /** The device's pictures, as its media store lists them (newest first). */
    public static class DevicePictures extends ContentProvider {
        /**
         * Static, so it outlives each test; the picture test clears it before filling it.
         */
        public static final List<File> pictures = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, and MatrixCursor's row builder skips any
            // added column outside it.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (int i = 0; i < pictures.size(); i++) {
                    File file = pictures.get(i);
                    cursor.newRow().add(MediaStore.Images.ImageColumns.DATA, file.getPath())
                            .add(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
                            .add(MediaStore.Images.ImageColumns.BUCKET_ID, 7)
                            .add(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "Camera")
                            .add(MediaStore.Images.ImageColumns.DATE_MODIFIED, 2000 - i);
                }
            }
            return cursor;
        }

        /**
         * Type lookups and writes are not served: getType and insert return null, and delete and
         * update report zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the image pipeline decodes into its own bitmaps, as a device's graphics do
    public void aReasonThatAsksForAPictureTakesOneFromThePicker() throws Exception {
        // Two 8 by 8 PNG files are written to the cache directory and listed, door.png first.
        DevicePictures.pictures.clear();
        for (String name : new String[]{"door.png", "box.png"}) {
            File file = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            DevicePictures.pictures.add(file);
        }
        // Registering under the media store's authority sends the picker's image queries to
        // DevicePictures.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        BatchProblemActivity batch = batchPage();
        ProblemActivity types = openTypes(batch);
        tapRow(shown(types, ProblemExpTypeAllFragment.class).binding.listView, 1);
        ProblemExpSubTypeFragment reasons = shown(types, ProblemExpSubTypeFragment.class);
        Boot.waitFor(() -> reasons.subTypeAdapter.getData().size() == 2);
        // "客户拒收，包裹破损" asks for a picture.
        tapRow(reasons.subTypeBinding.listView, 0);
        // The page opens over the type pages' host, in the activity.
        EditVariableFragment page = (EditVariableFragment) types.getSupportFragmentManager().getFragments().get(1);

        // The picture's tile carries the word of its label.
        assertTrue(Boot.tap(types, "添加图片"));
        // The picker's grid shows both pictures under the all-pictures folder label.
        PhotoSelectActivity picker = (PhotoSelectActivity) Boot.follow(types);
        PhotoSelectFragment grid = (PhotoSelectFragment) picker.getSupportFragmentManager().getFragments().get(0);
        Boot.waitFor(() -> grid.adapter != null && grid.adapter.getItemCount() == 2);
        assertEquals("所有图片", grid.folderText.getText().toString());
        // The folder pop-up lists all pictures and the device's one bucket; the bucket is picked.
        assertTrue(Boot.tap(picker, "所有图片"));
        // The pop-up is the picker's first extra window; its row 0 is all pictures and row 1 is
        // the Camera bucket.
        tapRow(Boot.windows(picker).get(0).findViewById(R.id.rcvFolder), 1);
        Boot.idle();
        assertEquals("Camera", grid.folderText.getText().toString());
        // Tapping grid row 1 picks box.png, which finishes the picker and sets the tile's tag to
        // that file.
        tapRow(grid.recyclerView, 1);

        assertTrue(picker.isFinishing());
        assertEquals(DevicePictures.pictures.get(1), page.picView.getTag());
        // The image pipeline shows the picked picture in the tile.
        Boot.waitFor(() -> page.picView.getHierarchy().hasImage());
        assertTrue(page.picView.getHierarchy().hasImage());
    }
}
