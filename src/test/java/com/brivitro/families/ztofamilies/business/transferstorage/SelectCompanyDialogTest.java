/*
 * Shows the waybill choice through DialogManager on a bare FragmentActivity with two beans that
 * share one bill code but differ in express code. It then clicks the second row and checks two
 * things: the item listener received exactly that bean, and the dialog took itself off its
 * fragment manager. The test finds the dialog by its tag and reads its list through the
 * recyclerView field.
 */
package com.brivitro.families.ztofamilies.business.transferstorage;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.business.transferstorage.widget.SelectCompanyDialog;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The transfer screens' waybill choice: of a bill that several companies' parcels share, the one picked goes on. */
@RunWith(RobolectricTestRunner.class)
public class SelectCompanyDialogTest {

    @Test
    public void theWaybillPickedGoesToTheScreenAndTheChoiceCloses() throws Exception {
        Boot.application();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WaybillInfoBean first = new WaybillInfoBean();
        first.setBillCode("ZT7800220022");
        first.setExpressCode("ZTO");
        WaybillInfoBean second = new WaybillInfoBean();
        second.setBillCode("ZT7800220022");
        second.setExpressCode("YTO");
        List<WaybillInfoBean> picked = new ArrayList<>();

        // The listener adds the adapter's item at the clicked position to picked, so clicking
        // position 1 should add second and nothing else.
        new DialogManager(screen.getSupportFragmentManager()).showChoiceDialog(ConfigManager.getInstance().getWaybillChoiceConfig(),
                new BaseInfoConfigDao(), Arrays.asList(first, second), (adapter, view, position) -> picked.add((WaybillInfoBean) adapter.getItem(position)));
        // Lets the dialog's pending show finish before it is looked up by its tag, which would
        // otherwise give null.
        Boot.idle();
        SelectCompanyDialog choice = (SelectCompanyDialog) screen.getSupportFragmentManager().findFragmentByTag("SelectCompanyDialog");
        RecyclerView list = choice.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives a holder only for a laid-out row, so this relies
        // on both rows being laid out after the idle.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Boot.idle();

        assertEquals(Arrays.asList(second), picked);
        // After the pick the dialog is expected to dismiss itself, so it no longer counts as
        // added.
        assertFalse(choice.isAdded());
        screen.finish();
    }
}
