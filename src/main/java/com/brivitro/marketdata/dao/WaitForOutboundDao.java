/*
 * Stores WaitForOutbound entities in a nine-column SQLite table and loads them back, on top of
 * greenDAO's AbstractDao. createTable must run before use. The bindValues overloads fill statement
 * parameters 1 to 9 in Properties order, and readKey and the readEntity pair read the same order
 * back from cursor columns offset to offset+8. updateKeyAfterInsert copies the generated id into
 * the entity so it can later be updated.
 */
package com.brivitro.marketdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import com.brivitro.families.ztofamilies.DaoSession;
import com.brivitro.families.ztofamilies.WaitForOutbound;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

/**
 * Maps rows of WAIT_FOR_OUTBOUND to WaitForOutbound keyed by _id. Apart from _id, all eight
 * columns are nullable TEXT, so every field is null-checked on bind and on read.
 */
public class WaitForOutboundDao extends AbstractDao<WaitForOutbound, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename has to touch all three
     * places.
     */
    public static final String TABLENAME = "WAIT_FOR_OUTBOUND";

    /**
     * Properties of entity WaitForOutbound.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property. It maps to _id, which aliases the SQLite rowid and stays
         * null on an entity that has not been inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillCode = new Property(1, String.class, "billCode", false, "BILL_CODE");
        public final static Property ReceiveManMobile = new Property(2, String.class, "receiveManMobile", false, "RECEIVE_MAN_MOBILE"); //收件人手机号
        public final static Property StaffCode = new Property(3, String.class, "staffCode", false, "STAFF_CODE"); //工号
        public final static Property ScanDate = new Property(4, String.class, "scanDate", false, "SCAN_DATE"); //扫描日期
        public final static Property DepotCode = new Property(5, String.class, "depotCode", false, "DEPOT_CODE"); //网点代码
        public final static Property TakeCode = new Property(6, String.class, "takeCode", false, "TAKE_CODE"); //取件码
        /**
         * The property name and the column EXPRESS_COMAPNY_CODE keep this exact spelling. The same
         * spelling appears in createTable and in the getters and setters used below, so changing
         * it in one place breaks the match with the others.
         */
        public final static Property ExpressComapnyCode = new Property(7, String.class, "expressComapnyCode", false, "EXPRESS_COMAPNY_CODE"); //快递公司
        public final static Property ReceiveMan = new Property(8, String.class, "receiveMan", false, "RECEIVE_MAN");//收件人
    }

    /**
     * Holds no state of its own and passes config and session straight to AbstractDao.
     */
    public WaitForOutboundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite track the largest id ever issued, so ids of deleted rows are
        // never handed out again. For example, after ids 1 to 5 are inserted and row 5 is deleted,
        // the next insert gets 6.
        db.execSQL("CREATE TABLE " + constraint + "\"WAIT_FOR_OUTBOUND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_CODE\" TEXT," + // 1: billCode
                "\"RECEIVE_MAN_MOBILE\" TEXT," + // 2: receiveManMobile
                "\"STAFF_CODE\" TEXT," + // 3: staffCode
                "\"SCAN_DATE\" TEXT," + // 4: scanDate
                "\"DEPOT_CODE\" TEXT," + // 5: depotCode
                "\"TAKE_CODE\" TEXT," + // 6: takeCode
                "\"EXPRESS_COMAPNY_CODE\" TEXT," + // 7: expressComapnyCode
                "\"RECEIVE_MAN\" TEXT);"); // 8: receiveMan
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAIT_FOR_OUTBOUND\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(
            DatabaseStatement stmt,
            WaitForOutbound entity) {
        // Every parameter here is bound only when non-null, so clearing matters. If entity A with
        // a scanDate and then entity B with a null scanDate reuse one statement, B's row would
        // otherwise receive A's scanDate.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, and SQLite then assigns the next AUTOINCREMENT value.
        Long id_old = entity.getId();
        if (id_old != null) {
            stmt.bindLong(1, id_old);
        }
        // No column in this table is NOT NULL, so each field, including billCode, may be null. A
        // null field is left unbound and stored as NULL.
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(2, billCode);
        }

        String receiveManMobile = entity.getReceiveManMobile();
        if (receiveManMobile != null) {
            stmt.bindString(3, receiveManMobile);
        }

        String staffCode = entity.getStaffCode();
        if (staffCode != null) {
            stmt.bindString(4, staffCode);
        }

        String scanDate = entity.getScanDate();
        if (scanDate != null) {
            stmt.bindString(5, scanDate);
        }

        String depotCode = entity.getDepotCode();
        if (depotCode != null) {
            stmt.bindString(6, depotCode);
        }

        String takeCode = entity.getTakeCode();
        if (takeCode != null) {
            stmt.bindString(7, takeCode);
        }

        String expressComapnyCode = entity.getExpressComapnyCode();
        if (expressComapnyCode != null) {
            stmt.bindString(8, expressComapnyCode);
        }

        // The last parameter, 9, must match column offset+8 in both readEntity methods.
        String receiveMan = entity.getReceiveMan();
        if (receiveMan != null) {
            stmt.bindString(9, receiveMan);
        }


    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, WaitForOutbound entity) {
        // This must stay identical to the DatabaseStatement overload so that both statement types write the same
        // row.
        stmt.clearBindings();

        Long id_old = entity.getId();
        if (id_old != null) {
            stmt.bindLong(1, id_old);
        }
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(2, billCode);
        }

        String receiveManMobile = entity.getReceiveManMobile();
        if (receiveManMobile != null) {
            stmt.bindString(3, receiveManMobile);
        }

        String staffCode = entity.getStaffCode();
        if (staffCode != null) {
            stmt.bindString(4, staffCode);
        }

        String scanDate = entity.getScanDate();
        if (scanDate != null) {
            stmt.bindString(5, scanDate);
        }

        String depotCode = entity.getDepotCode();
        if (depotCode != null) {
            stmt.bindString(6, depotCode);
        }

        String takeCode = entity.getTakeCode();
        if (takeCode != null) {
            stmt.bindString(7, takeCode);
        }

        String expressComapnyCode = entity.getExpressComapnyCode();
        if (expressComapnyCode != null) {
            stmt.bindString(8, expressComapnyCode);
        }

        String receiveMan = entity.getReceiveMan();
        if (receiveMan != null) {
            stmt.bindString(9, receiveMan);
        }

    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the start of the entity's slice of the cursor row, returning null when it
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public WaitForOutbound readEntity(Cursor cursor, int offset) {
        // Every column, including _id, passes through isNull first, so NULL values become null
        // fields rather than empty strings. With offset 2, billCode is read from column 3 and
        // receiveMan from column 10.
        WaitForOutbound entity = new WaitForOutbound( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // receiveManMobile
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // staffCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // scanDate
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // depotCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // takeCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // expressComapnyCode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // receiveMan

        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WaitForOutbound entity, int offset) {
        // Refreshes an existing entity in place with the same column mapping as the constructing
        // readEntity. Each field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); //bill_code
        entity.setReceiveManMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); //receive_man_mobile
        entity.setStaffCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); //staff_code
        entity.setScanDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); //scan_date
        entity.setDepotCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); //depot_code
        entity.setTakeCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)); //take_code
        entity.setExpressComapnyCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)); //express_comapny_code
        entity.setReceiveMan(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)); //receive_man

    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(WaitForOutbound entity, long rowId) {
        // Stores the rowid from the insert as the entity's id and returns it as the key. For
        // example, an insert that SQLite numbers 7 leaves getId() at 7.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(WaitForOutbound entity) {
        // Returns null both for a null entity and for one whose id is still unset.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WaitForOutbound entity) {
        // Dereferences the entity, so a null argument throws NullPointerException. It returns
        // false until an id has been assigned.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets existing rows be rewritten through update using the bindValues
        // mapping.
        return true;
    }

}
