/*
 * Drives the file picker from outside: ZRouter opens a document browser link, the intent
 * Robolectric records is built into a FilePickerActivity, and rows are tapped in its RecyclerView
 * while the callback passed through the router params records what comes back. Files are written
 * under the view model's root path before each run, and Boot.waitFor is used wherever the listing
 * loads later. The allowsMultipleSelection query parameter switches between a send button for
 * checked files and an immediate answer on one tap.
 */
package com.brivitro.framework.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.FilePickerResultCallback;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The document browser's route opens the file picker: several files checked are handed back in order;
 * a one-file link hands back the file tapped, and the page's back button reports a cancel; the back
 * key leaves the folder opened, and at the top closes the page with a cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {

    @Test
    public void twoFilesCheckedInAFolderAreHandedBackInOrder() throws Exception {
        Application app = Boot.application();
        // The folder is made under the same root path the picker lists, so it shows as a row at
        // the top level.
        File folder = new File(new FilePickerViewModel().getRootPath(app), "contracts");
        // mkdirs returns false when the folder is left from an earlier run, so either outcome is
        // accepted.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        for (String name : new String[]{"a.pdf", "b.txt", "c.doc"}) {
            // Each file holds its own name as bytes, so its size equals the name length: five for
            // both a.pdf and c.doc.
            Files.write(new File(folder, name).toPath(), name.getBytes());
        }
        List<String> handedBack = new ArrayList<>();
        // Starts true so the assertion below proves the callback ran with a false cancel flag.
        boolean[] cancelled = {true};
        Map<String, Object> params = new HashMap<>();
        params.put("selectCallback", (FilePickerResultCallback) (isCancel, select) -> {
            cancelled[0] = isCancel;
            for (FilePickerFileInfo info : select) {
                handedBack.add(info.getName() + " " + info.getSize());
            }
        });
        ZRouter.init(app);
        // With no top activity set, the start is recorded on the application, where shadowOf(app)
        // reads it below.
        ZRouterManager.getInstance().setTopActivity(null);

        assertTrue(ZRouter.open("https://lego.brivitro.com.cn/documentBrowser/index.html?types=&showFileExtensions=true"
                + "&allowsMultipleSelection=true", new ZRouterClient.Builder().params(params).build()));
        Intent started = shadowOf(app).getNextStartedActivity();
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, started).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The adapter appears only after the listing loads, so the test waits for it before
        // tapping.
        Boot.waitFor(() -> list.getAdapter() != null);
        tapRow(list, "contracts");
        Boot.waitFor(() -> "contracts".equals(((TextView) picker.findViewById(R.id.txt_title)).getText().toString())
                && list.getAdapter().getItemCount() == 3);
        TextView send = picker.findViewById(R.id.txt_send);
        // With nothing checked the send button stays disabled.
        assertFalse(send.isEnabled());

        // c.doc is checked before a.pdf, and the callback receives them in that tap order, not in
        // name order.
        tapRow(list, "c.doc");
        tapRow(list, "a.pdf");
        assertTrue(send.isEnabled());
        send.performClick();

        assertTrue(picker.isFinishing());
        assertFalse(cancelled[0]);
        assertEquals(List.of("c.doc 5", "a.pdf 5"), handedBack);
    }

    @Test
    public void aOneFileLinkHandsBackTheFileTappedAndItsBackButtonCancels() throws Exception {
        Application app = Boot.application();
        File root = new File(new FilePickerViewModel().getRootPath(app));
        Files.write(new File(root, "receipt.pdf").toPath(), "receipt".getBytes());
        List<String> answers = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("selectCallback", (FilePickerResultCallback) (isCancel, select) ->
                answers.add(isCancel + " " + (select.isEmpty() ? "" : select.get(0).getName())));
        ZRouter.init(app);
        ZRouterManager.getInstance().setTopActivity(null);
        String link = "https://lego.brivitro.com.cn/documentBrowser/index.html?allowsMultipleSelection=false";

        ZRouter.open(link, new ZRouterClient.Builder().params(params).build());
        // This first picker is only cancelled: in single-selection mode the send button is hidden,
        // and its back button finishes with a cancel and an empty selection, recorded as "true "
        // with a blank name.
        FilePickerActivity cancelled = Robolectric.buildActivity(FilePickerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Boot.waitFor(() -> ((RecyclerView) cancelled.findViewById(R.id.recycler_view)).getAdapter() != null);
        assertEquals(View.GONE, cancelled.findViewById(R.id.txt_send).getVisibility());
        cancelled.findViewById(R.id.btn_back).performClick();
        assertTrue(cancelled.isFinishing());

        // The same link and params are opened again to get a fresh picker for the real pick.
        ZRouter.open(link, new ZRouterClient.Builder().params(params).build());
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        Boot.waitFor(() -> list.getAdapter() != null);
        // In single-selection mode one tap finishes the page at once.
        tapRow(list, "receipt.pdf");
        assertTrue(picker.isFinishing());
        // The cancel from the first picker comes before the pick from the second, as "true " then
        // "false receipt.pdf".
        assertEquals(List.of("true ", "false receipt.pdf"), answers);
    }

    @Test
    public void theBackKeyLeavesTheFolderOpenedThenCancelsAtTheTop() throws Exception {
        Application app = Boot.application();
        File folder = new File(new FilePickerViewModel().getRootPath(app), "waybills");
        assertTrue(folder.mkdirs() || folder.isDirectory());
        Files.write(new File(folder, "w.pdf").toPath(), "w".getBytes());
        List<Boolean> answers = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("selectCallback", (FilePickerResultCallback) (isCancel, select) -> answers.add(isCancel));
        ZRouter.init(app);
        ZRouterManager.getInstance().setTopActivity(null);
        ZRouter.open("https://lego.brivitro.com.cn/documentBrowser/index.html?allowsMultipleSelection=true",
                new ZRouterClient.Builder().params(params).build());
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        Boot.waitFor(() -> list.getAdapter() != null);
        tapRow(list, "waybills");
        Boot.waitFor(() -> "waybills".equals(((TextView) picker.findViewById(R.id.txt_title)).getText().toString())
                && list.getAdapter().getItemCount() == 1);

        // Inside a folder the back key returns to the top level, shown by the empty title, and
        // keeps the page open.
        picker.onBackPressed();
        assertFalse(picker.isFinishing());
        assertEquals("", ((TextView) picker.findViewById(R.id.txt_title)).getText().toString());
        // At the top level the back key finishes the page and reports a single cancel.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(List.of(true), answers);
    }

    /**
     * Rows exist only after layout, so the list is measured and laid out at a fixed 1080 by 1920
     * before its children are searched by file name, and Boot.idle runs what the tap set off.
     */
    private static void tapRow(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_file_name)).getText().toString())) {
                row.performClick();
                Boot.idle();
                return;
            }
        }
        // Only rows laid out within that size are searched, so a name further down the list also
        // ends here.
        throw new AssertionError("no row " + name);
    }
}
