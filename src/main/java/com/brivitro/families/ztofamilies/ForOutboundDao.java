package com.brivitro.families.ztofamilies;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders gathered on the batch outbound page and not yet taken out, kept on the device (table
 * FOR_OUTBOUND, one row a bill), so that the list is there again when the page opens; newest first.
 */
public class ForOutboundDao {

    private static final String TABLE = "FOR_OUTBOUND";
    private static final Gson GSON = new Gson();

    private static Helper helper;

    private final SQLiteDatabase db;

    public ForOutboundDao() {
        db = helper(App.getInstance()).getWritableDatabase();
    }

    private static synchronized Helper helper(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper;
    }

    public List<BatchOrder> getAll() {
        List<BatchOrder> orders = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[]{"JSON"}, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                orders.add(GSON.fromJson(cursor.getString(0), BatchOrder.class));
            }
        }
        return orders;
    }

    /** Adds the order, or replaces the one of its bill. */
    public void insert(BatchOrder order) {
        ContentValues values = new ContentValues();
        values.put("BILL_CODE", order.getBillCode());
        values.put("JSON", GSON.toJson(order));
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void save(BatchOrder order) {
        insert(order);
    }

    /** The order of its bill, as edited. */
    public void update(BatchOrder order) {
        ContentValues values = new ContentValues();
        values.put("JSON", GSON.toJson(order));
        db.update(TABLE, values, "BILL_CODE = ?", new String[]{order.getBillCode()});
    }

    public void delete(BatchOrder order) {
        db.delete(TABLE, "BILL_CODE = ?", new String[]{order.getBillCode()});
    }

    public void clear() {
        db.delete(TABLE, null, null);
    }

    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "for_outbound.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, BILL_CODE TEXT UNIQUE, JSON TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
