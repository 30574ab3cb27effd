/*
 * Opens or creates the local SQLite file "RN_EVENT.db" at schema version 1, holding one event
 * table, blue_buff_v1. onCreate builds the table, and onUpgrade drops it and calls onCreate again,
 * so a version change discards every stored row.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

public class ZRNSqlHelper extends SQLiteOpenHelper {

    public ZRNSqlHelper(@Nullable Context context) {
        // The version number here decides when onUpgrade runs on an existing install.
        super(context, "RN_EVENT.db", null, 1);
        Log.e("info","RN_EVENT_DB>>>Load");
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.e("info","dbCreate>>>>");
        // Text columns default to '', so an insert that omits them stores empty strings rather
        // than NULL; gmt_created has no default; _id, as INTEGER PRIMARY KEY, is assigned
        // automatically when omitted.
        String sqlStandard="CREATE TABLE IF NOT EXISTS blue_buff_v1(" +
                "_id INTEGER PRIMARY KEY NOT NULL," +
                "app TEXT DEFAULT ''," +
                "eventCode TEXT  DEFAULT ''," +
                "type TEXT  DEFAULT ''  ," +
                "appKey TEXT   DEFAULT '' ," +
                "pageLabel TEXT   DEFAULT '' ," +
                "appVersion TEXT   DEFAULT '' ," +
                "uid TEXT    DEFAULT ''," +
                "deviceId TEXT   DEFAULT '' ,"+
                "deviceName TEXT  DEFAULT ''  ,"+
                "extData1 TEXT   DEFAULT '' ,"+
                "extData2 TEXT   DEFAULT '' ,"+
                "extData3 TEXT  DEFAULT ''  ,"+
                "children TEXT   DEFAULT '' ,"+
                "deviceInfo TEXT   DEFAULT '' ,"+
                "userInfo TEXT   DEFAULT '' ,"+
                "logicData TEXT   DEFAULT '' ,"+
                "gmt_created INTEGER)";
        Log.e("info","sqlCreate>>>"+sqlStandard);
        // Errors are only logged here, so a failed create does not throw to the caller.
        try {
            db.execSQL(sqlStandard);
        }catch (Exception e){
            Log.e("info",e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must come first because onCreate uses IF NOT EXISTS and would otherwise keep
        // the old table unchanged.
        db.execSQL("DROP TABLE IF EXISTS blue_buff_v1");
        onCreate(db);
        Log.e("info","onUpgrade>>>>");
    }




}
