package com.brivitro.families.ztofamilies.business.transferstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivitro.families.ztofamilies.RackNumberValidator;
import com.brivitro.families.ztofamilies.StepSecondViewModel;
import com.brivitro.families.ztofamilies.TransferResultListener;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.net.BaseNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules that moving parcels rests on: what a shelf number is, and how shelf mode numbers parcels. */
@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest {

    @Test
    public void aShelfNumberIsOneToEightCapitalLettersDigitsOrHyphens() {
        assertTrue(RackNumberValidator.isValid("A-01"));
        assertTrue(RackNumberValidator.isValid("B2"));
        assertFalse(RackNumberValidator.isValid("a-01"));
        assertFalse(RackNumberValidator.isValid("A-01-0001"));
        assertFalse(RackNumberValidator.isValid("A 01"));
        assertFalse(RackNumberValidator.isValid(""));
        assertFalse(RackNumberValidator.isValid(null));
    }

    @Test
    public void shelfModeNumbersOnFromTheShelfsLastTakeCodeAndAnotherShelfStartsAgain() throws Exception {
        BaseNet.setBaseUrl(BackendServer.start(0).baseUrl());
        List<WaybillInfoBean> added = new ArrayList<>();
        StepSecondViewModel viewModel = new StepSecondViewModel(new TransferResultListener<List<WaybillInfoBean>>() {
            @Override
            public void onWaybillsAdded(List<WaybillInfoBean> waybills) {
                added.addAll(waybills);
            }
        });

        viewModel.setShelfNumber("5");
        viewModel.uploadShelfWaybills("A-01", Arrays.asList(new WaybillInfoBean(), new WaybillInfoBean()));
        viewModel.uploadShelfWaybills("B-02", Arrays.asList(new WaybillInfoBean()));

        assertEquals("A-01-6", added.get(0).getNewTakeCode());
        assertEquals("A-01-7", added.get(1).getNewTakeCode());
        assertEquals("B-02-1", added.get(2).getNewTakeCode());
    }
}
