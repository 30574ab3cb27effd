/*
 * Maps ProblemExp objects to rows of the PROBLEM_EXP table for greenDAO: a nullable Long id in the
 * _id column plus three nullable text columns. Writes go through bindValues, which puts each field
 * at statement parameter ordinal + 1. Reads go through readEntity and readKey, which take the same
 * fields from cursor column offset + ordinal. The column order in createTable, the Properties
 * ordinals, the bind indices and the cursor offsets must stay in step, because all four assume id,
 * companyName, companyCode, billCode in that order. An entity stored without an id gets one from
 * SQLite, and updateKeyAfterInsert copies it back.
 */
package com.brivitro.marketdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivitro.families.ztofamilies.DaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import com.brivitro.families.ztofamilies.ProblemExp;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class ProblemExpDao extends AbstractDao<ProblemExp, Long> {

    public static final String TABLENAME = "PROBLEM_EXP";

    /**
     * Property metadata for building queries; each ordinal is the column position readEntity
     * reads, and ordinal + 1 is the parameter index bindValues writes.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CompanyName = new Property(1, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CompanyCode = new Property(2, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property BillCode = new Property(3, String.class, "billCode", false, "BILL_CODE");
    }


    public ProblemExpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid: an insert with _id left
        // NULL makes SQLite pick the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"PROBLEM_EXP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMPANY_NAME\" TEXT," + // 1: companyName
                "\"COMPANY_CODE\" TEXT," + // 2: companyCode
                "\"BILL_CODE\" TEXT);"); // 3: billCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROBLEM_EXP\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ProblemExp entity) {
        // The statement is reused between entities, so it is cleared first. A field skipped below
        // for being null then goes in as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(3, companyCode);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(4, billCode);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ProblemExp entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's Database wrapper; a change
        // to one must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(3, companyCode);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(4, billCode);
        }
    }

    @Override
    public Long getKey(ProblemExp entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public ProblemExp readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so with offset 2 the id comes from column 2 and
        // billCode from column 5. The isNull checks keep SQL NULL as Java null instead of letting
        // getLong return 0.
        ProblemExp entity = new ProblemExp(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companyName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // billCode
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, ProblemExp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompanyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBillCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(ProblemExp entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which equals _id here because _id is the
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
     
    @Override
    public boolean hasKey(ProblemExp entity) {
        // An entity whose id is null is treated as not yet stored.
        return entity.getId() != null;
    }

     @Override 
     public final boolean isEntityUpdateable() {
        return true;
    }
    
}
