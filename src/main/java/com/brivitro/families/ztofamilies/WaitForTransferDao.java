/*
 * Keeps waiting-transfer waybills in a private SQLite database, one row per bean. The bill and
 * express codes get their own columns for deletion, and the whole bean is serialised to JSON in
 * DATA. All instances share one SQLiteOpenHelper through the synchronized helper(). insertAll
 * writes its list backwards so that getAll, which reads by descending _id, returns the original
 * order.
 */
package com.brivitro.families.ztofamilies;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcels waiting to be moved to another shelf, kept on the device (table WAIT_FOR_TRANSFER)
 * so that the list outlives the screen: one row a parcel, by bill and express code.
 */
public class WaitForTransferDao {

    private static final String TABLE = "WAIT_FOR_TRANSFER";

    /**
     * Shared by every instance and built once from the application context, so it does not hold on
     * to an Activity.
     */
    private static Helper helper;

    private final SQLiteDatabase db;
    private final Gson gson = new Gson();

    public WaitForTransferDao() {
        this(App.getInstance());
    }

    public WaitForTransferDao(Context context) {
        db = helper(context).getWritableDatabase();
    }

    private static synchronized Helper helper(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper;
    }

    /** The waiting parcels, the latest first, as the list shows them. */
    public List<WaybillInfoBean> getAll() {
        List<WaybillInfoBean> all = new ArrayList<>();
        // Ordering by _id DESC returns the newest row first, and try-with-resources closes the
        // cursor even if Gson throws while parsing.
        try (Cursor cursor = db.query(TABLE, new String[]{"DATA"}, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                all.add(gson.fromJson(cursor.getString(0), WaybillInfoBean.class));
            }
        }
        return all;
    }

    /**
     * Counts every row, including repeated rows for one bill and express code, since the schema
     * makes neither column unique.
     */
    public long count() {
        return android.database.DatabaseUtils.queryNumEntries(db, TABLE);
    }

    public void delete(WaybillInfoBean waybill) {
        // Removes every row matching both codes. String.valueOf turns a null code into the text
        // "null", the same way insertAll stored it, so such rows still match.
        db.delete(TABLE, "BILL_CODE = ? AND EXPRESS_CODE = ?",
                new String[]{String.valueOf(waybill.getBillCode()), String.valueOf(waybill.getExpressCode())});
    }

    public void deleteAll() {
        db.delete(TABLE, null, null);
    }

    /** Stores the list so that getAll gives it back in the same order. */
    public void insertAll(List<WaybillInfoBean> waybills) {
        db.beginTransaction();
        try {
            // For example, the list [A, B, C] is inserted as C, B, A with ids n, n+1, n+2, and
            // getAll then reads n+2, n+1, n, giving A, B, C.
            for (int i = waybills.size() - 1; i >= 0; i--) {
                WaybillInfoBean waybill = waybills.get(i);
                ContentValues values = new ContentValues();
                values.put("BILL_CODE", String.valueOf(waybill.getBillCode()));
                values.put("EXPRESS_CODE", String.valueOf(waybill.getExpressCode()));
                values.put("DATA", gson.toJson(waybill));
                db.insert(TABLE, null, values);
            }
            // Without this mark, endTransaction in the finally block rolls back, so an exception
            // anywhere in the loop discards the whole batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "wait_for_transfer.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps ids rising even after deletes, which the descending order in
            // getAll depends on.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, BILL_CODE TEXT, EXPRESS_CODE TEXT, DATA TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
