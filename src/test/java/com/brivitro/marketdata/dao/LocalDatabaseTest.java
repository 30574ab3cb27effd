/*
 * Writes entities through the greenDAO DAOs of the DaoSession held by the App instance, then reads
 * them back. assertReadsBack clears the DAO's identity scope before loading, so the row comes from
 * SQLite, and then compares the fields by reflection. The tests then probe each DAO's key rules:
 * generated Long ids, string primary keys replaced by insertOrReplace, refusal of nulls in NOT
 * NULL columns, and ordering and counting queries.
 */
package com.brivitro.marketdata.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivitro.families.ztofamilies.DaoSession;
import com.brivitro.families.ztofamilies.PendingUrgeWb;
import com.brivitro.families.ztofamilies.ProblemExp;
import com.brivitro.families.ztofamilies.ProblemReason;
import com.brivitro.families.ztofamilies.ProblemTypeRecord;
import com.brivitro.families.ztofamilies.TxEvent;
import com.brivitro.families.ztofamilies.WaitForInbound;
import com.brivitro.families.ztofamilies.WaitForOutbound;
import com.brivitro.families.ztofamilies.app.App;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** Each DAO of the app's session stores a row in SQLite and reads it back, column by column. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LocalDatabaseTest {

    public DaoSession session() {
        return App.getInstance().getDaoSession();
    }

    /** Loads the row again from SQLite (not from the session's cache) and compares every field. */
    public static <T, K> T assertReadsBack(AbstractDao<T, K> dao, K key, T written) throws Exception {
        assertNotNull(key);
        // Without detachAll, load could return the very instance that was inserted, and the
        // comparison would then always pass.
        dao.detachAll();
        T read = dao.load(key);
        assertNotNull(read);
        for (Field field : written.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            assertEquals(field.getName(), field.get(written), field.get(read));
        }
        return read;
    }

    @Test
    public void pendingUrgeWaybillGetsAnIdAndIsFoundByBillCode() throws Exception {
        PendingUrgeWbDao dao = session().getPendingUrgeWbDao();
        // Passing null as the id lets SQLite assign one, and insert writes that id back into wb.
        PendingUrgeWb wb = new PendingUrgeWb(null, "ZT1001", "3-2-101", "号码空号", "李四", "13800000000",
                "ZTO", "中通", "https://logo.example/zto.png");
        dao.insert(wb);
        assertNotNull(wb.getId());
        assertReadsBack(dao, wb.getId(), wb);
        assertEquals(1, dao.queryBuilder().where(PendingUrgeWbDao.Properties.BillCode.eq("ZT1001")).count());
        // A null in a NOT NULL column is refused.
        try {
            // Only the bill code is set, so a NOT NULL column receives null. The count staying at
            // 1 shows that the failed insert left no row behind.
            dao.insert(new PendingUrgeWb(null, "ZT1002", null, null, null, null, null, null, null));
            throw new AssertionError("insert without a take code");
        } catch (RuntimeException expected) {
            assertEquals(1, dao.count());
        }
    }

    @Test
    public void problemParcelsAreSavedDeletedAndCleared() throws Exception {
        ProblemExpDao dao = session().getProblemExpDao();
        ProblemExp first = new ProblemExp(null, "中通快递", "ZTO", "ZT2001");
        // save inserts when the entity has no key yet and updates when it has one, so this call
        // gives first its id.
        dao.save(first);
        dao.save(new ProblemExp(null, "中通快递", "ZTO", "ZT2002"));
        assertReadsBack(dao, first.getId(), first);
        // save on a stored row updates it in place
        first.setBillCode("ZT2003");
        dao.save(first);
        // There are still 2 rows after first is saved again, so the save rewrote ZT2001 as ZT2003
        // instead of adding a row.
        assertEquals(2, dao.count());
        assertEquals(first.getId(), dao.queryBuilder().where(ProblemExpDao.Properties.BillCode.eq("ZT2003")).unique().getId());
        dao.delete(first);
        // After first is deleted only ZT2002 remains, so loadAll returns that single row.
        assertEquals("ZT2002", dao.loadAll().get(0).getBillCode());
        dao.deleteAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void problemTypeRecordsAreKeyedByTheirContent() throws Exception {
        ProblemTypeRecordDao dao = session().getProblemTypeRecordDao();
        // content is the primary key here, as the call to assertReadsBack with getContent() shows.
        ProblemTypeRecord record = new ProblemTypeRecord(7, 1, 2, "联系不上收件人", true, "P01", "派件异常", 1000L);
        dao.insert(record);
        assertReadsBack(dao, record.getContent(), record);
        // This has the same content as record, so insertOrReplace overwrites record's row. The
        // count stays at 2 after the next insert, and isChose reads false as in the replacement.
        dao.insertOrReplace(new ProblemTypeRecord(8, 0, 1, "联系不上收件人", false, "P01", "派件异常", 3000L));
        dao.insert(new ProblemTypeRecord(9, 0, 0, "地址错误", false, "P02", "地址异常", 2000L));
        assertEquals(2, dao.count());
        dao.detachAll();
        // The cache was detached just before, so this load reads the replaced row rather than the
        // object inserted first.
        assertFalse(dao.load("联系不上收件人").isChose());
        List<ProblemTypeRecord> latestFirst = dao.queryBuilder()
                .orderDesc(ProblemTypeRecordDao.Properties.Timestamp).list();
        // After the replace, the rows carry timestamps 3000 and 2000, so descending order puts the
        // replaced content first.
        assertEquals("联系不上收件人", latestFirst.get(0).getContent());
        assertEquals(1, dao.queryBuilder().where(ProblemTypeRecordDao.Properties.ParentCode.eq("P02")).count());
    }

    @Test
    public void reasonHistoryKeepsOneRowPerReason() throws Exception {
        ReasonHistoryDao dao = session().getReasonHistoryDao();
        ProblemReason reason = new ProblemReason("电话无人接听", 100L);
        dao.insert(reason);
        assertReadsBack(dao, reason.getReason(), reason);
        // The key is the reason text. This call replaces the 100 row with 300, and the next call
        // adds a second reason, leaving two rows.
        dao.insertOrReplace(new ProblemReason("电话无人接听", 300L));
        dao.insertOrReplace(new ProblemReason("地址不详", 200L));
        List<ProblemReason> latestFirst = dao.queryBuilder()
                .orderDesc(ReasonHistoryDao.Properties.currentTimeColumn).list();
        assertEquals(2, latestFirst.size());
        assertEquals("电话无人接听", latestFirst.get(0).getReason());
        // 300 is greater than 200, so the replaced reason heads the descending list.
        assertEquals(300L, latestFirst.get(0).getCurrentTime());
    }

    @Test
    public void trackingEventsAreNumberedInOrder() throws Exception {
        TxEventDao dao = session().getTxEventDao();
        TxEvent opened = new TxEvent(null, "app_open", "{\"page\":\"home\"}", "1700000000000");
        TxEvent scanned = new TxEvent(null, "scan", null, "1700000000500");
        // insertInTx inserts both rows in one transaction in argument order, so scanned gets the
        // larger id.
        dao.insertInTx(opened, scanned);
        assertTrue(scanned.getId() > opened.getId());
        assertReadsBack(dao, opened.getId(), opened);
        assertEquals("app_open", dao.queryBuilder().orderAsc(TxEventDao.Properties._id).list().get(0).getEventCode());
        dao.deleteAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void waybillsWaitingForInboundAreCountedByStaff() throws Exception {
        WaitForInboundDao dao = session().getWaitForInboundDao();
        // The long constructor fills every column, including a boolean and a file path, so the
        // round trip covers each column type this entity uses.
        WaitForInbound wb = new WaitForInbound(null, "ZT3001", "5-1-0203", "13900000000", "ZTO", "重复入库", 1, 1, "王五", "中通",
                "https://logo.example/zto.png", 1, 1, 1, 2, true, 3, "1700000000000", "13900000000-1234", 1,
                "S001", 2, "/sdcard/wb/ZT3001.jpg");
        dao.insert(wb);
        dao.insert(new WaitForInbound(null, "ZT3002", "5-1-0204", "13900000001", "ZTO", null, 0, 1, null, null, null,
                0, 0, 0, 1, false, 1, null, null, 0, "S002", 0, null));
        WaitForInbound read = assertReadsBack(dao, wb.getId(), wb);
        assertTrue(read.getTakePhotos());
        // There are two rows, and only one of them has staff code S001.
        assertEquals(1, dao.countByStaffCode("S001"));
        assertEquals(2, dao.count());
    }

    @Test
    public void waybillsWaitingForOutboundReadBackWithNulls() throws Exception {
        WaitForOutboundDao dao = session().getWaitForOutboundDao();
        WaitForOutbound wb = new WaitForOutbound(null, "ZT4001", "13700000000", "S001", "2026-12-16 10:00:00", "D001", "2-2-0102",
                "ZTO", "赵六");
        // Every column is null, including the key. insertInTx still assigns an id, and the bill
        // code reads back as null.
        WaitForOutbound empty = new WaitForOutbound(null, null, null, null, null, null, null, null, null);
        dao.insertInTx(wb, empty);
        assertReadsBack(dao, wb.getId(), wb);
        assertNull(assertReadsBack(dao, empty.getId(), empty).getBillCode());
        // unique() succeeds because only wb has staff code S001; the all-null row has none.
        assertEquals("ZT4001", dao.queryBuilder().where(WaitForOutboundDao.Properties.StaffCode.eq("S001"))
                .unique().getBillCode());
    }
}
