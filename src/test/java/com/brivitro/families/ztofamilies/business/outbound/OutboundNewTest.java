/*
 * Drives OutboundNewFragment inside a Robolectric-built OutboundActivity against a BackendServer
 * started for each test. The server's "inboundParcels" map is the stock the app looks up, and its
 * "outboundParcels" map records what was taken out. Each test opens the page through open, then
 * either types a bill code and fires the search editor action, or calls onMoreWaybills directly.
 * It then waits with Boot.waitFor until the form, a dialog, a toast or the server maps change
 * before asserting.
 */
package com.brivitro.families.ztofamilies.business.outbound;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.business.outbound.view.OutboundActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundNewFragment;
import com.brivitro.families.ztofamilies.business.outbound.widget.MoreWaybillDialog;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.outbound.MoreWaybillResult;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The outbound page's second form (OutboundNewFragment; nothing in the app opens it yet, so it is
 * put in the outbound host as its arguments say): a bill not in stock is refused, a parcel returned
 * goes out with the reason picked, and the receiver's other parcels are counted before one goes out.
 */
@RunWith(RobolectricTestRunner.class)
public class OutboundNewTest {

    /**
     * Supplies logIn and add; open registers every host it builds with this rule.
     */
    @Rule
    public final OpenedPages pages = new OpenedPages();

    /**
     * Logs in against the given server and builds an OutboundActivity whose intent carries
     * "isSign" set to signing. It then puts a new OutboundNewFragment, given the same flag through
     * newInstance, into the container of the host's first fragment. Boot.idle before returning
     * lets the page finish starting before a test touches its fields.
     */
    private OutboundNewFragment open(BackendServer server, boolean signing) throws Exception {
        Activity main = pages.logIn(server);
        FragmentActivity host = Robolectric.buildActivity(OutboundActivity.class,
                new Intent(main, OutboundActivity.class).putExtra("isSign", signing)).setup().get();
        pages.add(host);
        // The host's first fragment marks the container; reusing its id makes the new page replace
        // it rather than sit beside it.
        Fragment root = host.getSupportFragmentManager().getFragments().get(0);
        OutboundNewFragment page = OutboundNewFragment.newInstance(signing);
        // commitNow runs the transaction synchronously, so the page is attached by the time
        // Boot.idle runs.
        host.getSupportFragmentManager().beginTransaction().replace(root.getId(), page).commitNow();
        Boot.idle();
        return page;
    }

    @Test
    public void aReturnedParcelGoesOutWithTheReasonPicked() throws Exception {
        BackendServer server = BackendServer.start(0);
        // The fields put on the seeded parcel are those the form is expected to show, for example
        // takeCode "2-1-5" in the take-code field.
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT7811220033");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "赵六");
        parcel.addProperty("receiveManMobile", "13900005555");
        parcel.addProperty("takeCode", "2-1-5");
        stock.put("ZT7811220033", parcel);
        // signing false opens the form whose submit, in this test, asks for a return reason.
        OutboundNewFragment page = open(server, false);

        page.billCodeEdit.setText("ZT7811220033");
        // The search action starts the lookup of the typed bill, the same as the keyboard's search
        // key.
        page.billCodeEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The mobile field fills only once the lookup answers, so the take-code check waits on it.
        Boot.waitFor(() -> page.mobileEdit.getText().length() > 0);
        assertEquals("2-1-5", page.takeCodeEdit.getText().toString());
        page.submitButton.performClick();
        // ShadowDialog.getLatestDialog may be null or still an earlier dialog, so the wait needs
        // both the type and isShowing.
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog reasonDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the stand-in's seeded reasons, R1-R4; the third picked
        assertEquals(4, reasonDialog.getListView().getCount());
        assertEquals("地址错误", ((TextView) reasonDialog.getListView().getChildAt(2)).getText().toString());
        // Position 2 is the third row, the one whose text was just checked; the positive button
        // then confirms the choice.
        reasonDialog.getListView().performItemClick(reasonDialog.getListView().getChildAt(2), 2, 2);
        reasonDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        // The outbound lands asynchronously; once recorded, the parcel must be gone from stock and
        // carry the picked reason under "retreatsInfo" with takeType 1.
        Boot.waitFor(() -> takenOut.containsKey("ZT7811220033"));
        assertFalse(stock.containsKey("ZT7811220033"));
        assertEquals("地址错误", takenOut.get("ZT7811220033").get("retreatsInfo").getAsString());
        assertEquals(1, takenOut.get("ZT7811220033").get("takeType").getAsInt());
        // A successful outbound clears the bill field for the next scan.
        Boot.waitFor(() -> page.billCodeEdit.getText().length() == 0);
    }

    @Test
    public void theReceiversOtherParcelsAreCountedAndCancelGoesOnWithThisOne() throws Exception {
        BackendServer server = BackendServer.start(0);
        OutboundNewFragment page = open(server, true);
        // Only the first item has a bill, mobile and take code; the other two are empty
        // BatchOrders that only add to the counts.
        BatchOrder first = new BatchOrder();
        first.setBillCode("ZT7811220044");
        first.setReceiveManMobile("13900006666");
        first.setTakeCode("2-1-6");
        MoreWaybillResult more = new MoreWaybillResult();
        more.setItems(Arrays.asList(first, new BatchOrder()));
        more.setSuspectedItems(Collections.singletonList(new BatchOrder()));

        // Fed as a lookup result would be, without going through the server; the dialog is then
        // looked up by its tag among the page's child fragments.
        page.onMoreWaybills(more);
        Boot.idle();
        MoreWaybillDialog dialog = (MoreWaybillDialog) page.getChildFragmentManager().findFragmentByTag("MoreWaybillDialog");
        // Each count is its list's size: two items give "2 件", one suspected item gives "1 件".
        assertEquals("2 件", dialog.binding.definedCountText.getText().toString());
        assertEquals("1 件", dialog.binding.suspectedCountText.getText().toString());
        // The left button is cancel: the dialog is removed and the form is filled from the first
        // item's mobile and take code.
        dialog.binding.leftButton.performClick();
        Boot.idle();

        assertFalse(dialog.isAdded());
        assertEquals("13900006666", page.mobileEdit.getText().toString());
        assertEquals("2-1-6", page.takeCodeEdit.getText().toString());
    }

    @Test
    public void aBillNotInStockIsRefusedAndTheFormStaysEmpty() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Nothing is seeded, so every bill code typed here is out of stock.
        OutboundNewFragment page = open(server, true);

        page.billCodeEdit.setText("ZT7811229999");
        page.billCodeEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After the refusal toast the form stays empty, scanBusy is back to false so another scan
        // can start, and pendingBillCode still holds the refused code.
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.mobileEdit.getText().toString().isEmpty());
        assertFalse(page.scanBusy);
        assertEquals("ZT7811229999", page.pendingBillCode);
    }
}
