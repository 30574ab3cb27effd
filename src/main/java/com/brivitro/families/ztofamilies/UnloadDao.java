package com.brivitro.families.ztofamilies;

import com.brivitro.marketdata.dao.WaitForInboundDao;

/**
 * The parcels scanned on the device that are not shelved (taken in) yet: the rows of the local
 * database's WAIT_FOR_INBOUND table.
 */
public class UnloadDao {

    private final WaitForInboundDao waitForInboundDao;

    public UnloadDao(WaitForInboundDao waitForInboundDao) {
        this.waitForInboundDao = waitForInboundDao;
    }

    public long getUnloadCount() {
        return waitForInboundDao.count();
    }
}
