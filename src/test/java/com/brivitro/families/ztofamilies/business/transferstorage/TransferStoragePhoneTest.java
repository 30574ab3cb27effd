package com.brivitro.families.ztofamilies.business.transferstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageActivity;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageFragment;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.families.ztofamilies.WaitForTransferDao;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The phone screen that moves parcels to another shelf, opened in its host by its name: the target
 * shelf scanned or typed in its field, a bill not in stock is refused, a bill in stock is listed with the next take code on the target shelf (a serial
 * shelf mode), and the confirmed move gives the parcel that code on the backend; in the shelf tab
 * a typed shelf lists the parcels on it. A listed row shows the new take code on top, the one it
 * replaces struck through below, and the label printed carries the new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TransferStoragePhoneTest {

    private static final String PRINTER = "00:11:22:33:44:C9";

    @After
    public void forgetThePrinter() {
        DeviceManager.getInstance().disconnect(PRINTER);
    }

    /** The text of the view of that id in the list's row at that position, as laid out on the screen. */
    static String shown(RecyclerView list, int position, int id) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the label printer has printed, once it holds the text. */
    static String printed(PipedInputStream paper, String text) throws InterruptedException {
        StringBuilder labels = new StringBuilder();
        Boot.waitFor(() -> {
            try {
                labels.append(BluetoothActivityTest.printedSoFar(paper));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return labels.indexOf(text) >= 0;
        });
        return labels.toString();
    }

    /** The station D-TRP's parcel in stock: its bill, take code and phone. */
    private static JsonObject parcel(Map<String, JsonObject> parcels, String billCode, String takeCode, String phone) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("takeCode", takeCode);
        parcel.addProperty("receiveManMobile", phone);
        parcels.put(billCode, parcel);
        return parcel;
    }

    /** The phone screen, for the station D-TRP in its pick-up code mode, on the backend's stock. */
    private static TransferStorageFragment open(BackendServer server, int mode) throws Exception {
        shadowOf(Boot.application()).grantPermissions(Manifest.permission.CAMERA);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-TRP");
        UserManager.getInstance().saveUser(user);
        // The stored waiting list is the device's, kept between pages (the PDA page's test may leave one).
        new WaitForTransferDao().deleteAll();
        // the mode as the settings page switches it: on the device and at the station's backend
        SpHelper.putInt("lading_code_mode", mode);
        JsonObject settings = new JsonObject();
        settings.addProperty("ladingCodeMode", mode);
        server.<Map<String, JsonObject>>getState("stationSettings", ConcurrentHashMap::new).put("D-TRP", settings);

        // Nothing in the app opens the phone screen by its name yet: its host is started with it.
        Activity below = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        below.startActivity(new Intent(below, TransferStorageActivity.class).putExtra("fragName", "TransferStorageFragment"));
        Activity host = Boot.follow(below);
        TransferStorageFragment page = null;
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransferStorageFragment) {
                page = (TransferStorageFragment) fragment;
            }
        }
        return page;
    }

    @Test
    public void scannedBillsMoveToTheScannedTargetShelfOnceConfirmed() throws Exception {
        BackendServer server = BackendServer.start(0);
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        parcel(parcels, "ZT7800110011", "A-01-0003", null);
        parcel(parcels, "ZT7800110066", "A-01-0004", null);
        // the station prints the take code labels on its connected printer
        SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", true);
        PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(PRINTER);
        TransferStorageFragment screen = open(server, 2);
        Activity host = screen.requireActivity();
        // the camera reads the target shelf first, into its field, then the bills to move
        assertTrue(Boot.scan(host, "c-09"));
        Boot.waitFor(() -> "C-09".equals(screen.binding.barcodeInput.getText().toString()));
        Boot.scan(host, "ZT7800119999");
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.waitingAdapter.getData().isEmpty());
        Boot.scan(host, "ZT7800110066");
        Boot.waitFor(() -> screen.waitingAdapter.getData().size() == 1);
        // under the list the target shelf is locked, the field of the bills to move is not
        assertFalse(screen.binding.barcodeInput.isEnabled());
        assertTrue(screen.binding.numberInput.isEnabled());

        screen.binding.numberInput.setText("ZT7800110011");
        screen.binding.numberButton.performClick();
        Boot.waitFor(() -> screen.waitingAdapter.getData().size() == 2);
        assertEquals("C-09-0002", screen.waitingAdapter.getData().get(0).getTakeCode());
        Boot.settle();
        assertEquals("C-09-0002", shown(screen.recyclerView, 0, R.id.txtOrderNumberTop));
        assertEquals("A-01-0003", shown(screen.recyclerView, 0, R.id.txtOrderNumberBottom));
        String label = printed(paper, "ZT7800110011");
        assertTrue(label, label.contains("\"ladingBarCode\":\"C-09-0002\""));
        // The list's clear icon empties it once the prompt is confirmed; the bill then goes in again, on the shelf's next number.
        screen.binding.stepFirstList.getRoot().findViewById(R.id.clear_list).performClick();
        Boot.idle();
        DialogManager.PromptDialog prompt = (DialogManager.PromptDialog) screen.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> screen.waitingAdapter.getData().isEmpty());
        for (String billCode : new String[]{"ZT7800110011", "ZT7800110066"}) {
            int listed = screen.waitingAdapter.getData().size();
            screen.binding.numberInput.setText(billCode);
            screen.binding.numberButton.performClick();
            Boot.waitFor(() -> screen.waitingAdapter.getData().size() == listed + 1);
        }

        screen.binding.confirm.performClick();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog answer = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(answer.tvContent.getText().toString().startsWith("移库成功2件，失败0件"));
        assertEquals("C-09-0003", parcels.get("ZT7800110011").get("takeCode").getAsString());
        assertEquals("C-09-0004", parcels.get("ZT7800110066").get("takeCode").getAsString());
        assertTrue(screen.waitingAdapter.getData().isEmpty());
        // in the shelf tab a typed source shelf lists the parcels on it
        parcel(parcels, "ZT7800110044", "E-31-0001", null);
        answer.dismiss();
        assertTrue(Boot.tap(host, "货架移库"));
        screen.binding.barcodeInput.setText("d-02");
        screen.binding.numberInput.setText("e-31");
        screen.binding.numberButton.performClick();
        Boot.waitFor(() -> screen.waitingAdapter.getData().size() == 1);
        assertEquals("ZT7800110044", screen.waitingAdapter.getData().get(0).getBillCode());
        // the device's waiting list is left empty for the next page
        new WaitForTransferDao().deleteAll();
        host.finish();
        Boot.idle();
    }

    /**
     * In the phone-ending mode (4) the backend codes the bill on the target shelf with its phone's
     * last four digits, and the move gives it that code; another station's bill is not in this
     * station's stock.
     */
    @Test
    public void inThePhoneEndingModeTheMovedParcelTakesItsPhonesLastFourOnTheShelf() throws Exception {
        BackendServer server = BackendServer.start(0);
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        parcel(parcels, "ZT7800110022", "A-01-7788", "13900004455");
        parcel(parcels, "ZT7800110033", "A-01-1234", "13900001234").addProperty("depotCode", "D-OTHER");
        TransferStorageFragment screen = open(server, 4);

        screen.binding.barcodeInput.setText("c-09");
        screen.binding.numberInput.setText("ZT7800110033");
        screen.binding.numberButton.performClick();
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.waitingAdapter.getData().isEmpty());

        screen.binding.numberInput.setText("ZT7800110022");
        screen.binding.numberButton.performClick();
        Boot.waitFor(() -> screen.waitingAdapter.getData().size() == 1);
        assertEquals("C-09-4455", screen.waitingAdapter.getData().get(0).getTakeCode());
        screen.binding.confirm.performClick();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("C-09-4455", parcels.get("ZT7800110022").get("takeCode").getAsString());
        assertEquals("A-01-1234", parcels.get("ZT7800110033").get("takeCode").getAsString());
        screen.requireActivity().finish();
        Boot.idle();
    }
}
