/*
 * Maps TxEvent objects to the TX_EVENT table for greenDAO: an optional Long key in _id and three
 * nullable text columns for an event code, a message and a timestamp. bindValues writes each field
 * to parameter ordinal + 1, and readEntity reads it from cursor column offset + ordinal. The
 * column order in createTable and the Properties ordinals must therefore match those indices. An
 * event inserted with a null id receives the id SQLite assigns, through updateKeyAfterInsert.
 */
package com.brivitro.marketdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivitro.families.ztofamilies.DaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import com.brivitro.families.ztofamilies.TxEvent;

public class TxEventDao extends AbstractDao<TxEvent, Long> {

    public static final String TABLENAME = "TX_EVENT";

    public static class Properties {
        /**
         * The property name is _id, but the entity reads and writes this value through getId and
         * setId.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Event_code = new Property(1, String.class, "event_code", false, "EVENT_CODE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        /**
         * The timestamp is stored as TEXT and read back as the same String, with no conversion to
         * a number, so ordering by this column compares characters.
         */
        public final static Property Timestamp = new Property(3, String.class, "timestamp", false, "TIMESTAMP");
    }


    public TxEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign ids larger than any ever used in the table, so an id
        // freed by a delete is not handed to a later event.
        db.execSQL("CREATE TABLE " + constraint + "\"TX_EVENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"EVENT_CODE\" TEXT," + // 1: event_code
                "\"MESSAGE\" TEXT," + // 2: message
                "\"TIMESTAMP\" TEXT);"); // 3: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TX_EVENT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TxEvent entity) {
        // Clearing first makes any null field go in as NULL, and for _id that lets SQLite assign
        // the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String event_code = entity.getEventCode();
        if (event_code != null) {
            stmt.bindString(2, event_code);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(4, timestamp);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TxEvent entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's Database wrapper; keep both
        // in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String event_code = entity.getEventCode();
        if (event_code != null) {
            stmt.bindString(2, event_code);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(4, timestamp);
        }
    }

    @Override
    public Long getKey(TxEvent entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public TxEvent readEntity(Cursor cursor, int offset) {
        // With offset 4, _id comes from column 4 and timestamp from column 7; isNull stops a NULL
        // id from turning into 0.
        TxEvent entity = new TxEvent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // event_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // timestamp
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, TxEvent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(TxEvent entity, long rowId) {
        // rowId equals _id because _id is the INTEGER PRIMARY KEY. Copying it into the entity lets
        // a later update or delete find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
     
    @Override
    public boolean hasKey(TxEvent entity) {
        // greenDAO's save uses this check to choose between update and insert.
        return entity.getId() != null;
    }

     @Override 
     public final boolean isEntityUpdateable() {
        return true;
    }
    
}
