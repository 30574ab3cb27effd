package com.brivitro.families.ztofamilies;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivitro.families.ztofamilies.app.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The waybill pictures kept on the device until they are uploaded and bound to their waybills, in
 * the table EXPRESS_WAYBILL_RECORD. A record's status runs: 0 new, 1 waiting again (after a stale
 * upload), 5 uploading, then 2 bound, or 4 failed (tried again later) and 3 failed for good.
 * findNextWaiting hands out the oldest waiting record and marks it uploading.
 */
public class ExpressWaybillRecordDao {

    static final int NEW = 0;
    static final int WAITING_AGAIN = 1;
    static final int BOUND = 2;
    static final int FAILED = 3;
    static final int RETRY = 4;
    static final int UPLOADING = 5;

    private static final String TABLE = "EXPRESS_WAYBILL_RECORD";
    private static final String WAITING = "STATUS IN (" + NEW + "," + WAITING_AGAIN + "," + RETRY + ")";
    private static final String NOT_DONE = "STATUS IN (" + NEW + "," + WAITING_AGAIN + "," + RETRY + "," + UPLOADING + ")";

    private static Helper helper;

    private final SQLiteDatabase db;

    public ExpressWaybillRecordDao() {
        this(App.getInstance());
    }

    public ExpressWaybillRecordDao(Context context) {
        db = helper(context).getWritableDatabase();
    }

    private static synchronized Helper helper(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper;
    }

    public void insert(ExpressWaybillRecord record) {
        record.setId(db.insert(TABLE, null, values(record)));
    }

    public void update(ExpressWaybillRecord record) {
        record.setUpdateTime(System.currentTimeMillis());
        db.update(TABLE, values(record), "_id = ?", new String[]{String.valueOf(record.getId())});
    }

    /** Sets the status of the records of a bill code. */
    public void updateStatus(String billCode, int status) {
        ContentValues values = new ContentValues();
        values.put("STATUS", status);
        values.put("UPDATE_TIME", System.currentTimeMillis());
        db.update(TABLE, values, "BILL_CODE = ?", new String[]{billCode});
    }

    /** Its upload is over, bound or given up: the record stays for the lists, its time is now. */
    public void markSaved(Long id) {
        ContentValues values = new ContentValues();
        values.put("UPDATE_TIME", System.currentTimeMillis());
        db.update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)});
    }

    /** The oldest waiting record, now marked uploading; null when none waits. */
    public synchronized ExpressWaybillRecord findNextWaiting() {
        List<ExpressWaybillRecord> next = query(WAITING, "UPDATE_TIME ASC, _id ASC LIMIT 1");
        if (next.isEmpty()) {
            return null;
        }
        ExpressWaybillRecord record = next.get(0);
        record.setStatus(UPLOADING);
        record.setLastAttemptTime(System.currentTimeMillis());
        update(record);
        return record;
    }

    public List<ExpressWaybillRecord> findLockedRecords() {
        return query("STATUS = " + UPLOADING, "_id ASC");
    }

    /** Every upload under way goes back to waiting. */
    public void unlockAll() {
        ContentValues values = new ContentValues();
        values.put("STATUS", NEW);
        db.update(TABLE, values, "STATUS = ?", new String[]{String.valueOf(UPLOADING)});
    }

    /** Records not uploaded yet: waiting. */
    public List<ExpressWaybillRecord> getUnloadRecords() {
        return query(WAITING, "_id ASC");
    }

    /** Records being uploaded now. */
    public List<ExpressWaybillRecord> getLoadRecords() {
        return findLockedRecords();
    }

    /** Records waiting for their first upload, or uploading. */
    public List<ExpressWaybillRecord> getPendingRecords() {
        return query("STATUS IN (" + NEW + "," + WAITING_AGAIN + "," + UPLOADING + ")", "_id ASC");
    }

    /** Records whose upload failed and will be tried again. */
    public List<ExpressWaybillRecord> getIncompleteRecords() {
        return query("STATUS = " + RETRY, "_id ASC");
    }

    public long countPending() {
        return count(NOT_DONE);
    }

    /**
     * Deletes the records that are done (bound to their waybills, or gone out), with their
     * pictures on the device; returns how many went.
     */
    public int deleteBound() {
        for (ExpressWaybillRecord record : query("STATUS = " + BOUND, "_id ASC")) {
            if (record.getPicturePath() != null) {
                new File(record.getPicturePath()).delete();
            }
        }
        return db.delete(TABLE, "STATUS = ?", new String[]{String.valueOf(BOUND)});
    }

    /** Records not bound yet (the pending count): waiting, to try again, or uploading. */
    public List<ExpressWaybillRecord> getNotDoneRecords() {
        return query(NOT_DONE, "_id ASC");
    }

    /** Records whose upload failed for good (the count above). */
    public List<ExpressWaybillRecord> getFailedRecords() {
        return query("STATUS = " + FAILED, "_id ASC");
    }

    /** Drops a record, with its picture on the device. */
    public void delete(ExpressWaybillRecord record) {
        if (record.getPicturePath() != null) {
            new File(record.getPicturePath()).delete();
        }
        db.delete(TABLE, "_id = ?", new String[]{String.valueOf(record.getId())});
    }

    /** Records whose upload failed for good. */
    public long countNegative() {
        return count("STATUS = " + FAILED);
    }

    private long count(String where) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE " + where, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private List<ExpressWaybillRecord> query(String where, String orderBy) {
        List<ExpressWaybillRecord> records = new ArrayList<>();
        try (Cursor c = db.query(TABLE, null, where, null, null, null, orderBy)) {
            while (c.moveToNext()) {
                records.add(read(c));
            }
        }
        return records;
    }

    private static ContentValues values(ExpressWaybillRecord r) {
        ContentValues v = new ContentValues();
        v.put("DEVICE_ID", r.getDeviceId());
        v.put("BILL_CODE", r.getBillCode());
        v.put("DEPOT_CODE", r.getDepotCode());
        v.put("EXPRESS_COMPANY_CODE", r.getExpressCompanyCode());
        v.put("COMPANY_LOGO", r.getCompanyLogo());
        v.put("PICTURE_PATH", r.getPicturePath());
        v.put("UPLOADED_URL", r.getUploadedUrl());
        v.put("TYPE", r.getType());
        v.put("STATUS", r.getStatus());
        v.put("RETRY_COUNT", r.getRetryCount());
        v.put("ERROR_MESSAGE", r.getErrorMessage());
        v.put("TRACE_ID", r.getTraceId());
        v.put("LAST_ATTEMPT_TIME", r.getLastAttemptTime());
        v.put("UPDATE_TIME", r.getUpdateTime());
        return v;
    }

    /** A record as stored. */
    private static ExpressWaybillRecord read(Cursor c) {
        ExpressWaybillRecord r = ExpressWaybillRecord.create(
                string(c, "DEVICE_ID"), string(c, "BILL_CODE"), string(c, "EXPRESS_COMPANY_CODE"),
                string(c, "COMPANY_LOGO"), string(c, "PICTURE_PATH"), c.getInt(c.getColumnIndexOrThrow("TYPE")),
                c.getInt(c.getColumnIndexOrThrow("STATUS")));
        r.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
        r.setTraceId(string(c, "TRACE_ID"));
        r.setDepotCode(string(c, "DEPOT_CODE"));
        r.setUploadedUrl(string(c, "UPLOADED_URL"));
        r.setRetryCount(c.getInt(c.getColumnIndexOrThrow("RETRY_COUNT")));
        r.setErrorMessage(string(c, "ERROR_MESSAGE"));
        r.setLastAttemptTime(c.getLong(c.getColumnIndexOrThrow("LAST_ATTEMPT_TIME")));
        r.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("UPDATE_TIME")));
        return r;
    }

    private static String string(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "express_waybill_record.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, DEVICE_ID TEXT,"
                    + " BILL_CODE TEXT, DEPOT_CODE TEXT, EXPRESS_COMPANY_CODE TEXT, COMPANY_LOGO TEXT,"
                    + " PICTURE_PATH TEXT, UPLOADED_URL TEXT, TYPE INTEGER NOT NULL, STATUS INTEGER NOT NULL,"
                    + " RETRY_COUNT INTEGER NOT NULL, ERROR_MESSAGE TEXT, TRACE_ID TEXT,"
                    + " LAST_ATTEMPT_TIME INTEGER NOT NULL, UPDATE_TIME INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
