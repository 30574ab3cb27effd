/*
 * Checks two popups of the inbound pages by building them directly over a logged-in main screen
 * that the OpenedPages rule provides. The first test seeds the stub backend's blacklist map, keyed
 * by the device's depot code, with a standard entry for a recommended customer's phone. It deletes
 * that customer through the dialog's confirmation popup and expects both the dialog's list and the
 * server's list to be empty. The second test ticks the not-again option on HomeDeliveryHintDialog,
 * then checks the stored preferences and that the guide popup is showing.
 */
package com.brivitro.families.ztofamilies.business.inbound;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.DeleteStandardUseCase;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.InboundViewModel;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScanModeUtils;
import com.brivitro.families.ztofamilies.business.inbound.dialog.HomeDeliveryHintDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.QuickInboundRecommendDialog;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.sso.utils.SVUtils;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The inbound pages' popups: the quick inbound's recommendations and the home delivery hint. */
@RunWith(RobolectricTestRunner.class)
public class InboundDialogsTest {

    @Rule
    public final OpenedPages pages = new OpenedPages();

    private FragmentActivity loggedIn(BackendServer server) throws Exception {
        return (FragmentActivity) pages.logIn(server);
    }

    @Test
    public void aRecommendedCustomerDeletedLeavesTheStandardListAndTheRecommendations() throws Exception {
        BackendServer server = BackendServer.start(0);
        FragmentActivity main = loggedIn(server);
        Map<String, List<JsonObject>> lists = server.getState("blacklist", ConcurrentHashMap::new);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", 9001);
        entry.addProperty("type", "standard");
        entry.addProperty("receiveManMobile", "13900004321");
        lists.computeIfAbsent(DeviceUtil.getDepotCode(), k -> new CopyOnWriteArrayList<>()).add(entry);
        RecipientModel customer = new RecipientModel();
        customer.setSource(0);
        customer.setPhone("13900004321");

        // The dialog is built with a DialogManager over main's fragment manager, a new
        // InboundViewModel and a DeleteStandardUseCase, and shown without any inbound page around
        // it.
        QuickInboundRecommendDialog dialog = new QuickInboundRecommendDialog(main, new DialogManager(main.getSupportFragmentManager()),
                new InboundViewModel(null), new DeleteStandardUseCase());
        // A single suggestion, the customer with source 0 and the blacklisted phone, so its row is
        // child 0 of the list.
        dialog.setSuggestions(new ArrayList<>(Collections.singletonList(customer)), false, null);
        dialog.show();
        Boot.idle();
        RecyclerView list = dialog.binding.rvRecommend;
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Boot.idle();
        // The delete icon opens a confirmation PopupWindow, found as the application's latest
        // popup, whose text asks to confirm deleting the number; its 删除 is then tapped through
        // main.
        PopupWindow confirm = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Boot.texts(confirm.getContentView()).contains("确认删除该号码吗？"));
        Boot.tap(main, "删除");

        // Polls until the list is empty, after which the depot's standard entry must also be gone
        // from the server.
        Boot.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(lists.get(DeviceUtil.getDepotCode()).isEmpty());
    }

    @Test
    public void theHomeDeliveryHintNotRemindedAgainOpensTheGuideOnce() throws Exception {
        FragmentActivity main = loggedIn(BackendServer.start(0));
        HomeDeliveryHintDialog hint = new HomeDeliveryHintDialog(main, true);
        hint.show();
        Boot.idle();
        // Ticks 不再提醒 before the ok button, so the choice is in place when the dialog closes.
        Boot.tap(main, "不再提醒");
        hint.findViewById(R.id.tv_ok).performClick();

        assertFalse(hint.isShowing());
        // the quick inbound reads the choice under its user's id when the delivery tab is picked
        assertFalse(SVUtils.getBoolean("sp_quick_inbound_import_hint" + ScanModeUtils.getUserId(), true));
        // The guide-shown flag is stored under a key that DeviceUtil.getSpKey derives, and the
        // guide is the application's latest PopupWindow.
        assertTrue(SVUtils.getBoolean(DeviceUtil.getSpKey("home_delivery_guide_shown"), false));
        PopupWindow guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
    }
}
