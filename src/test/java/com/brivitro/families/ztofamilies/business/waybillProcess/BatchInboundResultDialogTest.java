/*
 * Builds a bare FragmentActivity with the app theme and gives a BatchInboundResultDialog a result
 * of three bills, one taken in and two refused. It then reads the dialog's views and checks that
 * tapping it closes it.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.InboundResultData;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.BatchInboundResultDialog;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The batch inbound's result: the counts of the run, and each refused bill's reason numbered in
 * turn, a blank reason taking no number.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchInboundResultDialogTest {

    @Test
    public void eachRefusedBillIsListedWithItsReason() throws Exception {
        Boot.application();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so that it applies when the activity is created.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        FragmentActivity host = controller.setup().get();
        InboundResultData result = new InboundResultData();
        result.setWaybillCount(3);
        result.setSuccessCount(1);
        result.setFailCount(2);
        result.setDuplicateCount(1);
        result.setItems(Arrays.asList(
                new InboundResultData.InboundResultItem("IN1001", "ZT6600112255 该运单已入库"),
                new InboundResultData.InboundResultItem("IN1002", " "),
                new InboundResultData.InboundResultItem("IN1003", "ZT6600112266 运单号不正确")));
        BatchInboundResultDialog dialog = BatchInboundResultDialog.newInstance(DialogConfigManager.getInstance().batchResultConfig());
        dialog.setData(result);
        dialog.show(host.getSupportFragmentManager(), "result");
        Boot.idle();

        assertEquals(View.VISIBLE, dialog.reasonView.getVisibility());
        String reasons = dialog.reasonView.getText().toString();
        assertTrue(reasons, reasons.contains("1.ZT6600112255 该运单已入库\n2.ZT6600112266 运单号不正确"));
        assertFalse(reasons, reasons.contains("3."));
        // The total view shows the waybill count of 3 through the app's count string.
        assertEquals(host.getString(R.string.inbound_wb_num_des, 3), dialog.totalView.getText().toString());
        assertEquals(host.getString(R.string.inbound_wb_num_des, 1), dialog.fourthView.getText().toString());

        // Tapping the dialog's item view dismisses it, so it is no longer added.
        dialog.binding.itemView.performClick();
        Boot.idle();
        assertFalse(dialog.isAdded());
    }
}
