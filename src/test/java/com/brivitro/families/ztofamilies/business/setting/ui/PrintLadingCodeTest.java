/*
 * Drives PrintLadingCodeFragment in a bare host themed AppTheme_NoActionBar, where the typed shelf
 * code, first lading code and count feed the preview, loadPrintItems and the print button. The
 * first two tests run without a printer. One traces the codes for three labels and then the
 * connect prompt; the other shows that a count too big to parse turns the preview and printing
 * off. The third logs in, connects a printer from DeviceManageFragment's list and reads what
 * printing wrote down the piped Bluetooth socket. forgetThePrinter runs after each test,
 * disconnecting the fixed address and emptying the server's printers list if it was fetched.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.ConsolePrintData;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Printing lading codes: the typed shelf, first code and count give the preview and one label a
 * code, counted up from the first; with no printer connected, printing asks to connect one, and
 * a printer connected from the store's list on the device page gets the labels.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintLadingCodeTest {

    @Test
    public void typedCodesGiveTheLabelsAndPrintingAsksForAPrinter() throws Exception {
        Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        PrintLadingCodeFragment screen = new PrintLadingCodeFragment();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the built activity before setup() creates it, so views inflated
        // afterwards use it.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.idle();

        // The shelf code " a1" comes out as A1, and the preview joins it straight to the first
        // code with no separator, giving A10009.
        screen.shelfCodeEdit.setText(" a1");
        screen.ladingCodeEdit.setText("0009");
        screen.countEdit.setText("3");
        assertEquals(View.VISIBLE, screen.previewText.getVisibility());
        assertTrue(screen.previewText.getText().toString().contains("A10009"));

        List<String> barCodes = new ArrayList<>();
        // Each item's business order is the shelf code, a dash and a code counted up from 0009
        // that keeps four digits; a count of 3 gives 0009, 0010 and 0011.
        screen.loadPrintItems(items -> {
            for (ConsolePrintData item : items) {
                barCodes.add(item.getBusinessOrder());
            }
        });
        assertEquals(java.util.Arrays.asList("A1-0009", "A1-0010", "A1-0011"), barCodes);

        // With no printer connected, the print button shows an AlertDialog whose message is
        // print_connect_device_tip.
        host.findViewById(R.id.tv_print).performClick();
        Boot.idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(screen.getString(R.string.print_connect_device_tip), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aCountTooLongForANumberLeavesPrintingOff() throws Exception {
        Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        PrintLadingCodeFragment screen = new PrintLadingCodeFragment();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.idle();

        screen.ladingCodeEdit.setText("0009");
        // 99999999999 is beyond the int range, whose top is 2147483647, so the count cannot be
        // read; the preview is hidden and the print button stops taking clicks.
        screen.countEdit.setText("99999999999");
        assertEquals(View.GONE, screen.previewText.getVisibility());
        assertFalse(screen.printButton.isClickable());
    }

    /** Connects the label printer at the address, kept as the one in use, as the pages find it; what it prints is read from the result. */
    public static PipedInputStream connectLabelPrinter(String mac) throws java.io.IOException {
        // The adapter is enabled and the device's RFCOMM socket is wired to a pipe, so bytes sent
        // to the printer can be read from paper; a write blocks once 65536 (1 << 16) unread bytes
        // fill it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PipedInputStream paper = new PipedInputStream(1 << 16);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new PipedOutputStream(paper));
        // The address goes under CURR_DEVICE_MAC, the same key the device page sets when
        // connecting, as the third test checks.
        DeviceManager.getInstance().connect(mac);
        SpHelper.putString("CURR_DEVICE_MAC", mac);
        return paper;
    }

    /**
     * Shared by the connecting test and the disconnect after each test.
     */
    private static final String PRINTER = "00:11:22:33:44:66";

    /**
     * Null in tests that never fetch the server's list, which the tear-down checks for.
     */
    private List<JsonObject> printers;

    @After
    public void forgetThePrinter() {
        DeviceManager.getInstance().disconnect(PRINTER);
        if (printers != null) {
            printers.clear();
        }
    }

    @Test
    public void aPrinterConnectedFromTheStoresListPrintsTheLabels() throws Exception {
        android.app.Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // The app is launched, passed the guide and logged in first, so it is signed in before the
        // device page asks for the store's printers.
        Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The store's bound printer is added to the server's list with the fixed address as
        // macAddress.
        printers = server.getState("printers", null);
        JsonObject bound = new JsonObject();
        bound.addProperty("deviceNickname", "芝科ZTO588");
        bound.addProperty("macAddress", PRINTER);
        printers.add(bound);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER);
        PipedInputStream paper = new PipedInputStream(1 << 16);
        // This is the same socket wiring connectLabelPrinter sets up, so printing writes into
        // paper.
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new PipedOutputStream(paper));

        FragmentActivity devices = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceManageFragment page = new DeviceManageFragment();
        devices.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // One entry in remoteDevices shows the store's list has loaded.
        Boot.waitFor(() -> page.remoteDevices.size() == 1);
        // The list is laid out by hand so holders exist; the printer's row sits at adapter
        // position 1, not 0.
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1000, 2000);
        View row = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.btn_connect).performClick();
        Boot.idle();
        // Connecting stores the address as the printer in use, and after another layout the row
        // shows a visible disconnect button.
        assertEquals(PRINTER, SpHelper.getString("CURR_DEVICE_MAC"));
        page.recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_disconnect).getVisibility());

        // the labels print on the print console's default template, which the app took in at its start
        PrintLadingCodeFragment screen = new PrintLadingCodeFragment();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.idle();
        // Shelf A1, first code 0009 and a count of 2 send two labels to the connected printer.
        screen.shelfCodeEdit.setText("A1");
        screen.ladingCodeEdit.setText("0009");
        screen.countEdit.setText("2");
        host.findViewById(R.id.tv_print).performClick();
        Boot.idle();
        // printedSoFar reads what has reached the pipe, which has to hold both A1-0009 and
        // A1-0010.
        String labels = BluetoothActivityTest.printedSoFar(paper);
        assertTrue(labels, labels.contains("A1-0009") && labels.contains("A1-0010"));
        // After printing, the button's text is settings_device_print again.
        assertEquals(screen.getString(R.string.settings_device_print), ((TextView) host.findViewById(R.id.tv_print)).getText().toString());
    }
}
