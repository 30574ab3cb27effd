package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.TemplateRepository;
import com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager;
import com.brivitro.print.console.database.model.ConsoleTemplate;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The print templates page (the settings host's "/setting/print_template_list/fragment"), with the
 * print console's templates in: the station's own template, deleted, leaves the backend and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplateListTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aDeletedOwnTemplateLeavesTheList() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PRINT");
        UserManager.getInstance().saveUser(user);
        Map<String, List<JsonObject>> stations = server.getState("printTemplates", null);
        JsonObject own = new JsonObject();
        own.addProperty("id", "T1");
        own.addProperty("name", "我的模板");
        own.addProperty("sizeType", 1);
        stations.put("D-PRINT", new CopyOnWriteArrayList<>(List.of(own)));
        PrintTemplateManager.getInstance().initPrintTemplateData();
        ((MutableLiveData<List<ConsoleTemplate>>) TemplateRepository.getInstance().getTemplateList()).setValue(List.of(
                new ConsoleTemplate("SYS1", "标签纸模板一", "", 1, "", null, "isv", 0),
                new ConsoleTemplate("CUS1", "自定义40*30", "", 1, "", null, "isv", 0)));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrintTemplateListFragment page = (PrintTemplateListFragment) new FragmentNavigator().newPrintTemplateListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.waitFor(() -> page.templates.stream().anyMatch(PrintTemplateItem::isCustomTemplate));
        int row = 0;
        while (!page.templates.get(row).isCustomTemplate()) {
            row++;
        }
        Boot.idle();
        page.mRecyclerView.scrollToPosition(row);
        Boot.idle();
        page.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_edit_local).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> stations.get("D-PRINT").isEmpty());

        Boot.waitFor(() -> page.templates.stream().noneMatch(PrintTemplateItem::isCustomTemplate));
        assertTrue(page.templates.get(page.templates.size() - 1).getItemType() == 1);
        assertEquals(0, page.adapter.selectedPosition);
    }
}
