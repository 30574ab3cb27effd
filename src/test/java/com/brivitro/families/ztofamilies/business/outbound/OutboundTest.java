/*
 * Runs outbound end to end from the logged-in main screen against a BackendServer started for each
 * test, seeding its "inboundParcels" map as stock and reading "outboundParcels" for parcels taken
 * out. The first test reaches OutboundFragment through the home tab's outbound entry and drives
 * the fragment's fields directly. The second works only through Boot's tap, type and scan helpers,
 * which find views by visible text or input index. In it, a parcel goes in on the inbound page's
 * delivery tab, the test goes back to MainActivity, and the same parcel goes out through the
 * choice dialog that delivery parcels raise.
 */
package com.brivitro.families.ztofamilies.business.outbound;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainFragment;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundFragment;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A parcel in stock, scanned on the home tab's outbound screen and submitted, leaves the stock;
 * another station's parcel is refused; a receiver with another parcel in stock is told how many
 * are his first, and cancel goes on with this one; a parcel taken in on the inbound page's 送货上门
 * tab asks first whether it goes out picked up or signed for at the door.
 */
@RunWith(RobolectricTestRunner.class)
public class OutboundTest {

    /**
     * Supplies logIn and add; each activity the tests open is registered with it.
     */
    @Rule
    public final OpenedPages pages = new OpenedPages();

    @Test
    public void aParcelInStockSignedOutOnTheScreenLeavesTheStock() throws Exception {
        BackendServer server = BackendServer.start(0);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        // Three parcels share one receiver and mobile. "ZT7788990022" has depotCode D0002, so it
        // counts as another station's, while "ZT7788990033" keeps D0001 and is a second parcel of
        // this receiver at this station.
        parcel.addProperty("billCode", "ZT7788990011");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "欧阳九一");
        parcel.addProperty("receiveManMobile", "13977880011");
        parcel.addProperty("takeCode", "1111");
        parcel.addProperty("depotCode", "D0001");
        stock.put("ZT7788990011", parcel);
        // deepCopy gives the copy its own fields, so changing its billCode and depotCode leaves
        // the first parcel as seeded.
        JsonObject elsewhere = parcel.deepCopy();
        elsewhere.addProperty("billCode", "ZT7788990022");
        elsewhere.addProperty("depotCode", "D0002");
        stock.put("ZT7788990022", elsewhere);
        JsonObject another = parcel.deepCopy();
        another.addProperty("billCode", "ZT7788990033");
        stock.put("ZT7788990033", another);

        MainActivity main = (MainActivity) pages.logIn(server);
        // The MainFragment in fl_container holds homePageFragment, whose view has the outbound
        // entry.
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        tabs.homePageFragment.requireView().findViewById(R.id.mOutBoundLL).performClick();
        // Boot.follow returns the activity that the click started, here the outbound host.
        OutboundActivity outbound = (OutboundActivity) Boot.follow(main);
        pages.add(outbound);

        // The host's first fragment is the outbound form itself.
        OutboundFragment screen = (OutboundFragment) outbound.getSupportFragmentManager().getFragments().get(0);
        // another station's parcel is not in this station's stock: refused, the form stays empty
        screen.billCodeEdit.setText("ZT7788990022");
        screen.billCodeEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该运单不在库", ShadowToast.getTextOfLatestToast());
        // The refused bill stays in stock and no receiver is shown on the form.
        assertTrue(stock.containsKey("ZT7788990022") && screen.mobileEdit.getText().length() == 0);

        screen.billCodeEdit.setText("ZT7788990011");
        screen.billCodeEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The finally removes the receiver's second parcel even when the prompt steps fail, so the
        // submit and stock checks below deal with only the stocked parcels the test names.
        try {
            // The prompt is a DialogManager.PromptDialog added to the screen's child fragment
            // manager under its TAG, and its message field holds the counts text.
            Boot.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG) != null);
            DialogManager.PromptDialog more = (DialogManager.PromptDialog) screen.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
            assertEquals("该收件人还有2件在库，另有0件疑似同一收件人", more.message);
            ((AlertDialog) more.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The negative button goes on with this parcel, and the mobile field fills only after
            // it is pressed.
            Boot.waitFor(() -> screen.mobileEdit.getText().length() > 0);
        } finally {
            stock.remove("ZT7788990033");
        }
        assertEquals("13977880011", screen.mobileEdit.getText().toString());

        screen.submitButton.performClick();
        // Submitting is asynchronous, so the test waits for the bill to leave stock before reading
        // "outboundParcels".
        Boot.waitFor(() -> !stock.containsKey("ZT7788990011"));
        assertFalse(stock.containsKey("ZT7788990011"));
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        assertTrue(takenOut.containsKey("ZT7788990011"));
        // still the station's: its figures count it, another station's do not
        assertEquals("D0001", takenOut.get("ZT7788990011").get("depotCode").getAsString());
    }

    /** On the start's screen, where the inbound page's tabs show. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aParcelTakenInForHomeDeliveryAsksHowItGoesOut() throws Exception {
        // The stock map starts empty; the parcel reaches it only through the inbound page below.
        BackendServer server = BackendServer.start(0);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Activity main = pages.logIn(server);
        Boot.settle();
        assertTrue(Boot.tap(main, "入库"));
        Boot.settle();
        Activity inbound = Boot.follow(main);
        pages.add(inbound);
        // Scans the bill, then types the mobile into the inbound page's second input, index 1.
        assertTrue(Boot.scan(inbound, "75312345678966"));
        Boot.settle();
        assertTrue(Boot.type(inbound, 1, "13900005966"));
        Boot.settle();
        // the tab, then the submit that it names so
        assertTrue(Boot.tap(inbound, "送货上门"));
        assertTrue(Boot.tap(inbound, "送货上门"));
        Boot.settle();
        // The inbound is written asynchronously; inboundType 1 is what this path stores for the
        // delivery tab.
        Boot.waitFor(() -> stock.containsKey("75312345678966"));
        assertEquals(1, stock.get("75312345678966").get("inboundType").getAsInt());
        assertTrue(Boot.tap(inbound, "确定"));
        Activity back = inbound;
        // Presses back until MainActivity shows, stopping early when fewer presses suffice and
        // never pressing more than three times.
        for (int presses = 0; presses < 3 && !(back instanceof MainActivity); presses++) {
            back = Boot.back(back);
        }

        assertTrue(Boot.tap(back, "出库"));
        Boot.settle();
        Activity outbound = Boot.follow(back);
        pages.add(outbound);
        // Input index 0 takes the bill code, and enter starts its lookup.
        assertTrue(Boot.type(outbound, 0, "75312345678966"));
        assertTrue(Boot.enter(outbound));
        Boot.settle();
        // More than one window means a dialog is up; its first window's texts must hold the
        // delivery question, and the failure message prints those texts.
        List<View> windows = Boot.windows(outbound);
        assertTrue(Boot.texts(windows.get(0)).toString(), windows.size() > 1
                && Boot.texts(windows.get(0)).contains("该包裹为派送件，请选择自提出库或上门签收"));
        // Taps the first option the dialog offers, then the sign-out submit.
        assertTrue(Boot.tap(outbound, "自提出库"));
        Boot.settle();
        assertTrue(Boot.tap(outbound, "签收出库"));
        Boot.waitFor(() -> !stock.containsKey("75312345678966"));
        assertFalse(stock.containsKey("75312345678966"));
    }
}
