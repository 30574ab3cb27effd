/*
 * Robolectric tests that open the waybill edit dialog over a bare fragment activity with one
 * parcel row, fill in its fields and click its submit button. Each test then checks three things:
 * what reached the edit listener, the latest toast, and whether the dialog is still added. Edit
 * calls are collected in a per-test list. The company list is handed over when the dialog opens,
 * so a test that changes it must do so before calling open.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbInfoEditDialog;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A batch inbound row's parcel edited in its dialog: the full phone typed for a masked one, the
 * name and take code are handed back on the row with the phone's change told; a malformed phone
 * is refused there.
 */
@RunWith(RobolectricTestRunner.class)
public class WbInfoEditDialogTest {

    /**
     * Holds one entry per onEditRequest call: the edited entity, the row index and the
     * phone-changed flag. JUnit builds a new test object for each test, so the list starts empty
     * every time.
     */
    private final List<Object[]> submitted = new ArrayList<>();

    /** The station's companies that the dialog offers. */
    private List<BaseInfoConfigEntity> companies = Collections.singletonList(
            new com.google.gson.Gson().fromJson("{\"code\":\"ZTO\",\"name\":\"中通快递\"}", BaseInfoConfigEntity.class));

    /**
     * Starts the app and builds a resumed host activity. It gives the host the app's no-action-bar
     * theme before the dialog inflates. It then shows the dialog with the row as item index 2 and
     * idles, so the dialog's views exist before a test reaches into rootView.
     */
    private WbInfoEditDialog open(BatchInboundEntity row) throws Exception {
        Boot.application();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme_NoActionBar);
        WbInfoEditDialog dialog = WbInfoEditDialog.newInstance(DialogConfigManager.getInstance().getConfig(R.layout.wb_info_edit_dialog));
        dialog.setData(0, new WbInfoEditDialog.OnEditListener() {
            @Override
            public void onEditRequest(BatchInboundEntity entity, int index, boolean isModifyMobile, boolean isModifyTags) {
                submitted.add(new Object[]{entity, index, isModifyMobile});
            }

            @Override
            public void onBillCodeConfirm(String billCode, String companyCode) {
            }

            @Override
            public void onBillCodeInput(String mobileString) {
            }
        }, companies, new ArrayList<>(), row, 2);
        dialog.show(host.getSupportFragmentManager(), "edit");
        // Idling runs the pending fragment transaction; until it runs the dialog is not added and
        // has no views.
        Boot.idle();
        return dialog;
    }

    /**
     * The phone is masked with asterisks, so any full number typed in differs from it.
     */
    private static BatchInboundEntity row() {
        BatchInboundEntity row = new BatchInboundEntity();
        row.setBillCode("ZT6600112299");
        row.setExpressComapnyCode("ZTO");
        row.setReceiveManMobile("139****1111");
        row.setReceiveMan("张三");
        row.setTakeCode("0007");
        return row;
    }

    @Test
    public void theEditedParcelIsHandedBackOnItsRow() throws Exception {
        WbInfoEditDialog dialog = open(row());
        ((EditText) dialog.rootView.findViewById(R.id.wb_edit_phone)).setText("13900001111");
        ((EditText) dialog.rootView.findViewById(R.id.wb_edit_receiver_name)).setText("李四");
        ((EditText) dialog.rootView.findViewById(R.id.wb_edit_take_code)).setText("a 12");
        dialog.rootView.findViewById(R.id.wb_edit_submit).performClick();
        Boot.idle();

        assertEquals(1, submitted.size());
        BatchInboundEntity saved = (BatchInboundEntity) submitted.get(0)[0];
        // The index is the 2 passed to setData. The flag is true because the typed number differs
        // from the masked one.
        assertEquals(2, submitted.get(0)[1]);
        assertEquals(true, submitted.get(0)[2]);
        assertEquals("13900001111", saved.getReceiveManMobile());
        assertEquals("李四", saved.getReceiveMan());
        // The take code typed as "a 12" comes back as "A12": the space is dropped and the letter
        // upper-cased.
        assertEquals("A12", saved.getTakeCode());
        assertEquals("ZTO", saved.getExpressComapnyCode());
        // After an accepted submit the dialog is no longer added.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aMalformedPhoneIsRefusedAndTheRowKept() throws Exception {
        BatchInboundEntity row = row();
        WbInfoEditDialog dialog = open(row);
        ((EditText) dialog.rootView.findViewById(R.id.wb_edit_phone)).setText("1390000");
        dialog.rootView.findViewById(R.id.wb_edit_submit).performClick();
        Boot.idle();

        assertTrue(submitted.isEmpty());
        assertEquals(dialog.getString(R.string.batch_inbound_please_input_the_right_mobile), ShadowToast.getTextOfLatestToast());
        // The row passed in keeps its masked phone, so a refused edit leaves it untouched.
        assertEquals("139****1111", row.getReceiveManMobile());
        assertTrue(dialog.isAdded());
    }

    /** With no company list loaded (none to pick), the edit asks for the company and keeps the row. */
    @Test
    public void withNoCompanyToPickTheEditAsksForOne() throws Exception {
        // Replaced before open, since the list is handed to the dialog there; the next test's new
        // object gets the one-company list again.
        companies = new ArrayList<>();
        WbInfoEditDialog dialog = open(row());
        ((EditText) dialog.rootView.findViewById(R.id.wb_edit_phone)).setText("13900001111");
        dialog.rootView.findViewById(R.id.wb_edit_submit).performClick();
        Boot.idle();

        assertTrue(submitted.isEmpty());
        assertEquals(dialog.getString(R.string.wb_edit_choose_company), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
    }
}
