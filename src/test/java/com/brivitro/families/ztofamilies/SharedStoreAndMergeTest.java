package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;

import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The transfer list's merge of the waybills that a scan adds. */
@RunWith(RobolectricTestRunner.class)
public class SharedStoreAndMergeTest {

    @Test
    public void aScanAddsOnlyTheWaybillsThatTheListDoesNotHoldYet() {
        List<WaybillInfoBean> merged = InboundRepository.getInstance(RuntimeEnvironment.getApplication())
                .mergeWaybills(Arrays.asList(waybill("A1"), waybill("B2"), waybill("B2")), Arrays.asList(waybill("A1")));
        assertEquals(1, merged.size());
        assertEquals("B2", merged.get(0).getBillCode());
    }

    private static WaybillInfoBean waybill(String billCode) {
        WaybillInfoBean waybill = new WaybillInfoBean();
        waybill.setBillCode(billCode);
        return waybill;
    }
}
