package com.brivitro.families.ztofamilies.business.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.ConsolePrintData;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Printing lading codes: the typed shelf, first code and count give the preview and one label a
 * code, counted up from the first; with no printer connected, printing asks to connect one.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintLadingCodeTest {

    @Test
    public void typedCodesGiveTheLabelsAndPrintingAsksForAPrinter() throws Exception {
        Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        PrintLadingCodeFragment screen = new PrintLadingCodeFragment();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.idle();

        screen.shelfCodeEdit.setText(" a1");
        screen.ladingCodeEdit.setText("0009");
        screen.countEdit.setText("3");
        assertEquals(View.VISIBLE, screen.previewText.getVisibility());
        assertTrue(screen.previewText.getText().toString().contains("A10009"));

        List<String> barCodes = new ArrayList<>();
        screen.loadPrintItems(items -> {
            for (ConsolePrintData item : items) {
                barCodes.add(item.getBusinessOrder());
            }
        });
        assertEquals(java.util.Arrays.asList("A1-0009", "A1-0010", "A1-0011"), barCodes);

        host.findViewById(R.id.tv_print).performClick();
        Boot.idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(screen.getString(R.string.print_connect_device_tip), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    }
}
