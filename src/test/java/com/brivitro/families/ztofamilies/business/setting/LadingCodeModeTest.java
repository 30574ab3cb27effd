/*
 * Drives the pick-up code mode fragment, hosted in a bare FragmentActivity, against a stub
 * backend, as the logged-in store manager of depot D-MODE. Each test picks a radio through
 * mapRadioToMode, answers the dialog that follows, and then checks the mode in three places:
 * BusinessTypeUtils, the backend's stationSettings map, and the screen. The @Before method has to
 * run first, because it starts the backend, points the app at it and saves the user before the
 * fragment is added.
 */
package com.brivitro.families.ztofamilies.business.setting;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.ui.LadingCodeModeFragment;
import com.brivitro.families.ztofamilies.WaitForInbound;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/**
 * The pick-up code mode that the manager confirms on its screen is the one that inbound then takes
 * codes by, and no mode changes while the operator's scanned parcels still wait for inbound.
 */
@RunWith(RobolectricTestRunner.class)
public class LadingCodeModeTest {

    /**
     * Stub backend of the current test; its state map holds what the app saved, keyed by depot
     * code.
     */
    private BackendServer server;
    private LadingCodeModeFragment screen;

    @Before
    public void open() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-MODE");
        user.setStaffCode("S-MODE");
        user.setStoreManager(true);
        UserManager.getInstance().saveUser(user);
        screen = new LadingCodeModeFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its binding is there when the test body runs;
        // Boot.idle then lets pending main-looper work finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aConfirmedModeIsTheOneInboundTakesCodesBy() throws Exception {
        // Picking a radio does not apply the mode by itself; it opens a dialog, which the next
        // line answers with its OK button.
        screen.mapRadioToMode(screen.binding.radioFirst.getId());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The save finishes later, so the test waits until delivery type 2 is seen instead of
        // reading it at once.
        Boot.waitFor(() -> BusinessTypeUtils.getDeliveryType() == 2);

        assertEquals(2, BusinessTypeUtils.getDeliveryType());
        JsonObject saved = ((Map<String, JsonObject>) server.state.get("stationSettings")).get("D-MODE");
        assertEquals(2, saved.get("ladingCodeMode").getAsInt());
        assertEquals(screen.binding.radioFirst.getId(), screen.binding.radioGroup.checkedId);
        // the mode's check mark stands beside its name, not over it
        Boot.settle();
        assertTrue(screen.binding.radioFirst.checkIcon.isShown());
        // The title's right edge must not pass the icon's left edge: for example, right 120 with
        // left 130 passes, and right 140 with left 130 fails.
        assertTrue(screen.binding.radioFirst.titleView.getRight() <= screen.binding.radioFirst.checkIcon.getLeft());
    }

    @Test
    public void theRandomShelfModeLeavesTheSwitchOff() throws Exception {
        screen.mapRadioToMode(screen.binding.radioThird.getId());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The third radio is expected to give lading code mode 8, and the test waits for that
        // before checking the switch.
        Boot.waitFor(() -> BusinessTypeUtils.getLadingCodeMode() == 8);
        Boot.settle();

        assertFalse(screen.binding.switchEnabled.isChecked());
    }

    @Test
    public void noModeChangesWhileScannedParcelsWaitForInbound() throws Exception {
        // The waiting row carries staff code S-MODE, the same as the user saved in open().
        App.getInstance().getDaoSession().getWaitForInboundDao().insert(new WaitForInbound(null, "7312000000701", "1-1-01", "13800000009",
                "ZTO", null, 0, 0, null, null, null, 0, 0, 0, 0, false, 0, null, null, 0, "S-MODE", 0, null));

        screen.mapRadioToMode(screen.binding.radioFirst.getId());
        CommonDialog prompt = (CommonDialog) ShadowDialog.getLatestDialog();
        // Instead of a confirmation, the dialog now asks for the waiting data to be committed
        // first.
        assertEquals(screen.getString(R.string.settings_lading_code_mode_please_commit_waiting_data), prompt.message);
        prompt.findViewById(R.id.btn_cancel).performClick();
        Boot.idle();

        // After cancel nothing has changed: delivery type stays 0, and the seventh radio is still
        // the checked one.
        assertEquals(0, BusinessTypeUtils.getDeliveryType());
        assertEquals(screen.binding.radioSeventh.getId(), screen.binding.radioGroup.checkedId);
    }
}
