/*
 * Checks the print template list against the server's printTemplates state for depot D-PRINT.
 * openList() saves the user and seeds the station's own templates from its arguments. It then adds
 * the page from FragmentNavigator to a bare host, which it keeps in host so the tests can pause
 * and resume it. One test taps the add row, runs the editor in a SettingMainActivity built from
 * the started intent, feeds it a scan result, saves, and waits for the template on the server and
 * in the list. Another deletes a seeded own template, and the last taps one and reads the
 * selection back from PrinterDataHelper.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The print templates page (the settings host's "/setting/print_template_list/fragment"), with the
 * print console's templates in: its add row opens the editor in the settings host, whose saved template
 * then shows in the list; the station's own template, deleted, leaves the backend and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplateListTest {

    /**
     * All three fields are set by openList(), which each test calls once before using them.
     */
    private BackendServer server;
    private Map<String, List<JsonObject>> stations;
    private ActivityController<FragmentActivity> host;

    /** The list page on the backend stand-in, with the print console's templates that the app took in at its start and the station's own (given). */
    private PrintTemplateListFragment openList(JsonObject... own) throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PRINT");
        UserManager.getInstance().saveUser(user);
        stations = server.getState("printTemplates", null);
        // The station's list becomes a mutable CopyOnWriteArrayList of the given templates, so the
        // server's saves and deletes can change it; with no arguments it starts empty.
        stations.put("D-PRINT", new CopyOnWriteArrayList<>(List.of(own)));

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        PrintTemplateListFragment page = (PrintTemplateListFragment) new FragmentNavigator().newPrintTemplateListFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void theAddRowOpensTheEditorAndTheSavedTemplateJoinsTheList() throws Exception {
        PrintTemplateListFragment page = openList();
        // The list holds the console's templates even with no own template, so a non-empty list
        // means the first load is in.
        Boot.waitFor(() -> !page.templates.isEmpty());
        Boot.idle();
        assertEquals("打印模板", ((android.widget.TextView) page.requireView().findViewById(R.id.tv_title)).getText().toString());
        // the list loads again as the page resumes: the add row is the last once that load is shown
        int[] addRow = new int[1];
        // Each poll recomputes the last index and scrolls to it, since a reload can replace the
        // list; the row counts only once it holds img_add.
        Boot.waitFor(() -> {
            addRow[0] = page.templates.size() - 1;
            page.mRecyclerView.scrollToPosition(addRow[0]);
            RecyclerView.ViewHolder row = page.mRecyclerView.findViewHolderForAdapterPosition(addRow[0]);
            return row != null && row.itemView.findViewById(R.id.img_add) != null;
        });
        page.mRecyclerView.findViewHolderForAdapterPosition(addRow[0]).itemView.findViewById(R.id.img_add).performClick();
        // The add row starts an activity for the add fragment, and the list host is paused as if
        // covered.
        Intent opened = shadowOf(Boot.application()).getNextStartedActivity();
        assertEquals("/setting/print_template_add/fragment", opened.getStringExtra("fragName"));
        host.pause();

        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, opened).setup().get();
        Boot.idle();
        PrintTemplateFragment editor = (PrintTemplateFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrintTemplateFragment).findFirst().get();
        assertEquals("添加模板", ((android.widget.TextView) editor.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        editor.etTemplateName.setText("门店码");
        editor.etDesc.setText("扫码关注门店");
        editor.ivQrcode.performClick();
        // The QR button starts an activity for result; the result is handed back by hand with the
        // scanned value under code_value.
        Intent scan = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code_value", "https://station.example/D-PRINT"));
        Boot.idle();
        // The save counts as done when the settings host is finishing.
        editor.rootView.findViewById(R.id.save).performClick();
        Boot.waitFor(settings::isFinishing);
        assertTrue(settings.isFinishing());

        // The saved template is at index 0 because the station's list started empty.
        JsonObject saved = stations.get("D-PRINT").get(0);
        assertEquals("门店码", saved.get("name").getAsString());
        assertEquals("https://station.example/D-PRINT", saved.get("qrCode").getAsString());
        // Resuming the list host lets it load again, and the saved name shows at the start of some
        // row's text.
        host.resume();
        BooleanSupplier listed = () -> Boot.visibleTexts(host.get()).stream().anyMatch(t -> t.startsWith("门店码"));
        Boot.waitFor(listed);
        assertTrue(listed.getAsBoolean());
    }

    @Test
    public void aDeletedOwnTemplateLeavesTheList() throws Exception {
        JsonObject own = new JsonObject();
        own.addProperty("id", "T1");
        own.addProperty("name", "我的模板");
        own.addProperty("sizeType", 1);
        PrintTemplateListFragment page = openList(own);
        Boot.waitFor(() -> page.templates.stream().anyMatch(PrintTemplateItem::isCustomTemplate));
        // The first own template's index is found by walking the list; the loop ends because the
        // wait above ensured one exists.
        int row = 0;
        while (!page.templates.get(row).isCustomTemplate()) {
            row++;
        }
        Boot.idle();
        // Scrolling and idling bind that row's holder before its edit icon is clicked.
        page.mRecyclerView.scrollToPosition(row);
        Boot.idle();
        page.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_edit_local).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> stations.get("D-PRINT").isEmpty());

        // Once the delete is in, no own template is left, the last row has item type 1 and the
        // selection is back at position 0.
        Boot.waitFor(() -> page.templates.stream().noneMatch(PrintTemplateItem::isCustomTemplate));
        assertTrue(stations.get("D-PRINT").isEmpty() && Boot.visibleTexts(host.get()).stream().noneMatch(t -> t.startsWith("我的模板")));
        assertTrue(page.templates.get(page.templates.size() - 1).getItemType() == 1);
        assertEquals(0, page.adapter.selectedPosition);
    }

    @Test
    public void aTappedTemplateIsTheOnePrintingTakes() throws Exception {
        JsonObject own = new JsonObject();
        own.addProperty("id", "T2");
        own.addProperty("name", "会员模板");
        own.addProperty("sizeType", 1);
        PrintTemplateListFragment page = openList(own);
        Boot.waitFor(() -> page.templates.stream().anyMatch(PrintTemplateItem::isCustomTemplate));
        int row = 0;
        while (!page.templates.get(row).isCustomTemplate()) {
            row++;
        }
        Boot.idle();
        page.mRecyclerView.scrollToPosition(row);
        Boot.idle();
        // Tapping the row selects it in the adapter; PrinterDataHelper then gives its name with
        // the page spec, which is 40*30 for sizeType 1.
        page.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertEquals(row, page.adapter.selectedPosition);
        assertEquals("会员模板（40*30）", PrinterDataHelper.getInstance().getPageSpecAndTemplateName());
    }
}
