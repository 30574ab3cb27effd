/*
 * Maps PendingUrgeWb entities to rows of the PENDING_URGE_WB SQLite table for greenDAO. The static
 * methods create or drop the table, and bindValues writes an entity's fields into an insert or
 * update statement. The readEntity and readKey methods turn cursor rows back into entities. The
 * column order in Properties, the CREATE statement, the bind indexes and the cursor offsets must
 * all agree, with each bind index being the property ordinal plus one. The row id is the key and
 * is written back into the entity after insert.
 */
package com.brivitro.marketdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import com.brivitro.families.ztofamilies.DaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import com.brivitro.families.ztofamilies.PendingUrgeWb;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

public class PendingUrgeWbDao extends AbstractDao<PendingUrgeWb, Long> {

    public static final String TABLENAME = "PENDING_URGE_WB";

    /**
     * The first argument of each Property is the column's position in a cursor row. The last
     * argument is the column name used in queries such as eq().
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillCode = new Property(1, String.class, "billCode", false, "BILL_CODE");
        public final static Property TakeCode = new Property(2, String.class, "takeCode", false, "TAKE_CODE");
        public final static Property FailueReason = new Property(3, String.class, "failueReason", false, "FAILUE_REASON");
        public final static Property ReceiveMan = new Property(4, String.class, "receiveMan", false, "RECEIVE_MAN");
        public final static Property ReceiveManMobile = new Property(5, String.class, "receiveManMobile", false, "RECEIVE_MAN_MOBILE");
        public final static Property EcCode = new Property(6, String.class, "ecCode", false, "EC_CODE");
        public final static Property EcName = new Property(7, String.class, "ecName", false, "EC_NAME");
        public final static Property EcLogoUrl = new Property(8, String.class, "ecLogoUrl", false, "EC_LOGO_URL");
    }


    public PendingUrgeWbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PENDING_URGE_WB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_CODE\" TEXT NOT NULL ," + // 1: billCode
                "\"TAKE_CODE\" TEXT NOT NULL ," + // 2: takeCode
                "\"FAILUE_REASON\" TEXT," + // 3: failueReason
                "\"RECEIVE_MAN\" TEXT," + // 4: receiveMan
                "\"RECEIVE_MAN_MOBILE\" TEXT," + // 5: receiveManMobile
                "\"EC_CODE\" TEXT," + // 6: ecCode
                "\"EC_NAME\" TEXT," + // 7: ecName
                "\"EC_LOGO_URL\" TEXT);"); // 8: ecLogoUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PENDING_URGE_WB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PendingUrgeWb entity) {
        // Clearing first matters because statements are reused: a field that is null now must not
        // keep the value bound for the previous entity, and parameters left unbound are written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite's AUTOINCREMENT picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bill and take codes are bound without a null check because their columns are NOT NULL.
        stmt.bindString(2, entity.getBillCode());
        stmt.bindString(3, entity.getTakeCode());
 
        String failueReason = entity.getFailueReason();
        if (failueReason != null) {
            stmt.bindString(4, failueReason);
        }
 
        String receiveMan = entity.getReceiveMan();
        if (receiveMan != null) {
            stmt.bindString(5, receiveMan);
        }
 
        String receiveManMobile = entity.getReceiveManMobile();
        if (receiveManMobile != null) {
            stmt.bindString(6, receiveManMobile);
        }
 
        String ecCode = entity.getEcCode();
        if (ecCode != null) {
            stmt.bindString(7, ecCode);
        }
 
        String ecName = entity.getEcName();
        if (ecName != null) {
            stmt.bindString(8, ecName);
        }
 
        String ecLogoUrl = entity.getEcLogoUrl();
        if (ecLogoUrl != null) {
            stmt.bindString(9, ecLogoUrl);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PendingUrgeWb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getBillCode());
        stmt.bindString(3, entity.getTakeCode());
 
        String failueReason = entity.getFailueReason();
        if (failueReason != null) {
            stmt.bindString(4, failueReason);
        }
 
        String receiveMan = entity.getReceiveMan();
        if (receiveMan != null) {
            stmt.bindString(5, receiveMan);
        }
 
        String receiveManMobile = entity.getReceiveManMobile();
        if (receiveManMobile != null) {
            stmt.bindString(6, receiveManMobile);
        }
 
        String ecCode = entity.getEcCode();
        if (ecCode != null) {
            stmt.bindString(7, ecCode);
        }
 
        String ecName = entity.getEcName();
        if (ecName != null) {
            stmt.bindString(8, ecName);
        }
 
        String ecLogoUrl = entity.getEcLogoUrl();
        if (ecLogoUrl != null) {
            stmt.bindString(9, ecLogoUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; the column at offset itself
        // holds _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PendingUrgeWb readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its property ordinal, so with offset 0 ecLogoUrl comes
        // from column 8. Nullable columns are checked with isNull so that SQL NULL becomes a Java
        // null.
        PendingUrgeWb entity = new PendingUrgeWb(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // billCode
            cursor.getString(offset + 2), // takeCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // failueReason
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // receiveMan
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // receiveManMobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ecCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ecName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // ecLogoUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PendingUrgeWb entity, int offset) {
        // Overwrites every field of the given entity, so a reused object keeps nothing from its
        // earlier row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // billCode and takeCode are read without isNull since the schema forbids NULL there.
        entity.setBillCode(cursor.getString(offset + 1));
        entity.setTakeCode(cursor.getString(offset + 2));
        entity.setFailueReason(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReceiveMan(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReceiveManMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEcCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEcName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEcLogoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PendingUrgeWb entity, long rowId) {
        // rowId is the id SQLite gave the new row; copying it into the entity lets later updates
        // and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PendingUrgeWb entity) {
        // Unlike hasKey, this tolerates a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PendingUrgeWb entity) {
        // False for an entity not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
