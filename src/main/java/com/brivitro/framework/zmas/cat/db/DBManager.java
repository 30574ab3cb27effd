/*
 * Keeps pending monitoring records in a SQLite table, one row per Track, so an uploader can read
 * batches, count rows, remove sent ones, store retry counts and prune. The single instance is tied
 * to the current Application and is rebuilt when that changes. Reads and writes run on the
 * caller's thread through the helper's database. Rows of the log type form the LOGGER queue and
 * every other type forms the CAT queue, split on the type column.
 */
package com.brivitro.framework.zmas.cat.db;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.cat.task.LogTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The records waiting for their upload, kept on the device (table track, a row a Track) until a
 * batch of them is uploaded, they have been tried too often, or they are too old or too many.
 */
public final class DBManager {

    /** The records of the monitoring (every type but the realtime logs) and the realtime logs. */
    public enum Type {
        /**
         * queryData turns these two values into a filter on the type column.
         */
        CAT, LOGGER
    }

    private static final String TABLE = "track";
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile DBManager instance;

    /**
     * Captured at construction; getInstance compares it with the current Application to tell
     * whether this instance is stale.
     */
    private final Application application = ApplicationManager.getInstance().getApplication();
    private final SQLiteOpenHelper helper;

    private DBManager() {
        // The database file is zmas_cat.db at schema version 1. The helper opens it lazily on the
        // first getReadableDatabase or getWritableDatabase call.
        helper = new SQLiteOpenHelper(application, "zmas_cat.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // These column names must match the keys insert puts and the names queryData
                // reads. The autoincremented id gives insertion order, and reportTime is what the
                // age pruning compares.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, messageId TEXT, moduleId TEXT,"
                        + " type TEXT, metricKey TEXT, reportTime INTEGER, data TEXT, userId TEXT, userName TEXT,"
                        + " userCode TEXT, upLoadStatus INTEGER, reTryCount INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database of the application that the library runs in now (a test's own, where each test has one). */
    public static DBManager getInstance() {
        Application application = ApplicationManager.getInstance().getApplication();
        // Checked outside the lock for the fast path and again inside it, so two threads that see
        // a changed Application build only one new instance.
        if (instance == null || instance.application != application) {
            synchronized (DBManager.class) {
                if (instance == null || instance.application != application) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    public void insert(Track track) {
        ContentValues values = new ContentValues();
        values.put("messageId", track.getMessageId());
        values.put("moduleId", track.getModuleId());
        values.put("type", track.getType());
        values.put("metricKey", track.getMetricKey());
        values.put("reportTime", track.getReportTime());
        // The data map is stored as one text column through Track.MapConverter; queryData turns it
        // back with the same converter.
        values.put("data", new Track.MapConverter().from(track.getData()));
        values.put("userId", track.getUserId());
        values.put("userName", track.getUserName());
        values.put("userCode", track.getUserCode());
        values.put("upLoadStatus", track.getUpLoadStatus());
        values.put("reTryCount", track.getReTryCount());
        // SQLite insert returns the new row id, or -1 on failure, and that value is stored on the
        // track narrowed to int.
        track.setId((int) helper.getWritableDatabase().insert(TABLE, null, values));
    }

    /** Up to number records of the type, oldest first, from offset on. */
    public List<Track> queryData(Type type, int offset, int number) {
        // LogTask.TYPE is the single argument, so LOGGER picks rows equal to it and CAT picks
        // every other row. Rows with a null type match neither.
        String where = type == Type.LOGGER ? "type = ?" : "type <> ?";
        List<Track> tracks = new ArrayList<>();
        // Ordering by id returns the oldest inserts first. The limit "offset,number" skips offset
        // rows and then takes at most number, so 20,50 gives rows 21 to 70.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, where, new String[]{LogTask.TYPE},
                null, null, "id", offset + "," + number)) {
            while (cursor.moveToNext()) {
                Track track = new Track();
                track.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                track.setMessageId(cursor.getString(cursor.getColumnIndexOrThrow("messageId")));
                track.setModuleId(cursor.getString(cursor.getColumnIndexOrThrow("moduleId")));
                track.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                track.setMetricKey(cursor.getString(cursor.getColumnIndexOrThrow("metricKey")));
                track.setReportTime(cursor.getLong(cursor.getColumnIndexOrThrow("reportTime")));
                track.setData(new Track.MapConverter().to(cursor.getString(cursor.getColumnIndexOrThrow("data"))));
                track.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("userId")));
                track.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("userName")));
                track.setUserCode(cursor.getString(cursor.getColumnIndexOrThrow("userCode")));
                track.setUpLoadStatus(cursor.getInt(cursor.getColumnIndexOrThrow("upLoadStatus")));
                track.setReTryCount(cursor.getInt(cursor.getColumnIndexOrThrow("reTryCount")));
                tracks.add(track);
            }
        }
        return tracks;
    }

    public int queryCount() {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            // Counts rows of both queues together. COUNT(*) yields one row, so the 0 fallback only
            // covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void delete(Track... tracks) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Track track : tracks) {
            // Rows are matched by id alone, so a Track must carry the id set by insert or
            // queryData; an id with no row deletes nothing.
            db.delete(TABLE, "id = ?", new String[]{String.valueOf(track.getId())});
        }
    }

    /** Keeps each record's count of tries. */
    public void update(Track... tracks) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Track track : tracks) {
            ContentValues values = new ContentValues();
            values.put("reTryCount", track.getReTryCount());
            // Only reTryCount is written; any other field changed on the Track stays as stored.
            db.update(TABLE, values, "id = ?", new String[]{String.valueOf(track.getId())});
        }
    }

    /** Drops the records tried retryCount times or more, those older than maxStoreTime ms, and all but the newest maxStoreNumber. */
    public void delete(int retryCount, long maxStoreTime, int maxStoreNumber) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The three deletes run in turn. With retryCount 3, maxStoreTime one day and
        // maxStoreNumber 500, rows tried 3 times go first, then rows reported over 24 h ago, then
        // every row beyond the 500 highest ids.
        db.delete(TABLE, "reTryCount >= ?", new String[]{String.valueOf(retryCount)});
        // The cut-off is now minus maxStoreTime, so reportTime is compared as epoch milliseconds.
        db.delete(TABLE, "reportTime < ?", new String[]{String.valueOf(System.currentTimeMillis() - maxStoreTime)});
        // The highest ids are the latest inserts, so the subquery keeps the newest maxStoreNumber
        // rows across both queues.
        db.delete(TABLE, "id NOT IN (SELECT id FROM " + TABLE + " ORDER BY id DESC LIMIT ?)", new String[]{String.valueOf(maxStoreNumber)});
    }
}
