package com.brivitro.families.ztofamilies;

import com.brivitro.marketdata.dao.TxEventDao;

import java.util.List;

/** The tracking events stored on the device (TX_EVENT), read for an upload and cleared after it. */
public class EventRepository {

    private final TxEventDao dao;

    public EventRepository(DaoSession session) {
        dao = session.getTxEventDao();
    }

    public List<TxEvent> getAll() {
        return dao.loadAll();
    }

    public void clear() {
        dao.deleteAll();
    }
}
