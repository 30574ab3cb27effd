package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The store that React Native pages share with native screens, and the transfer list's merge. */
@RunWith(RobolectricTestRunner.class)
public class SharedStoreAndMergeTest {

    @Test
    public void whatAPageStoresUnderAKeyAScreenReadsUntilItIsCleared() {
        AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication());
        AppPreferences store = AppPreferences.getInstance();
        assertNull(store.get("express_unload_key"));
        assertEquals("", store.getString("express_unload_key"));

        store.put("express_unload_key", "{\"dataList\":[1,2]}");
        assertEquals("{\"dataList\":[1,2]}", store.getString("express_unload_key"));

        store.remove("express_unload_key");
        assertNull(store.get("express_unload_key"));
    }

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
