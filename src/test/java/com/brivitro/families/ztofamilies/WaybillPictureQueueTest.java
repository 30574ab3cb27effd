package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Waybill pictures wait on the device and are handed to the upload one at a time, oldest first. */
@RunWith(RobolectricTestRunner.class)
public class WaybillPictureQueueTest {

    @Test
    public void oldestWaitingPictureIsHandedOutOnceAndFailuresAreCounted() {
        ExpressWaybillRecordDao dao = new ExpressWaybillRecordDao(RuntimeEnvironment.getApplication());
        ExpressWaybillRecord first = ExpressWaybillRecord.create("dev", "JT001", "ZTO", null, "/p/1.jpg", 1);
        ExpressWaybillRecord second = ExpressWaybillRecord.create("dev", "JT002", "ZTO", null, "/p/2.jpg", 2);
        dao.insert(first);
        dao.insert(second);

        ExpressWaybillRecord next = dao.findNextWaiting();
        assertEquals("JT001", next.getBillCode());
        assertEquals(first.getTraceId(), next.getTraceId());
        assertEquals(1, dao.findLockedRecords().size());
        assertEquals("JT002", dao.findNextWaiting().getBillCode());
        assertNull("both are being uploaded", dao.findNextWaiting());
        assertEquals(2, dao.countPending());

        next.setStatus(3);
        dao.update(next);
        assertEquals(1, dao.countNegative());
        assertEquals(1, dao.countPending());

        dao.unlockAll();
        assertEquals("JT002", dao.findNextWaiting().getBillCode());
    }
}
