/*
 * Stores WaitForInbound entities in a 23-column SQLite table and loads them back, on top of
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads turn an entity into statement parameters for insert and update. readKey and both
 * readEntity methods turn cursor rows back into entities, and updateKeyAfterInsert copies the new
 * rowid into the entity. The table must exist before any bind or read runs. countByStaffCode adds
 * one filtered count query built from the Properties constants.
 */
package com.brivitro.marketdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import com.brivitro.families.ztofamilies.DaoSession;
import com.brivitro.families.ztofamilies.WaitForInbound;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

/**
 * Maps rows of WAIT_FOR_INBOUND to WaitForInbound keyed by _id. Every method depends on one column
 * order: the Properties ordinal n is bind parameter n+1 and cursor column offset+n. For example,
 * Reason has ordinal 5, is bound at parameter 6 and is read from offset+5.
 */
public class WaitForInboundDao extends AbstractDao<WaitForInbound, Long> {

    /**
     * createTable and dropTable quote this same name by hand rather than using the constant, so
     * renaming the table means changing it in all three places.
     */
    public static final String TABLENAME = "WAIT_FOR_INBOUND";

    /**
     * Properties of entity WaitForInbound.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property whose primary-key flag (fourth argument) is true. It maps to
         * _id, which SQLite treats as an alias for the rowid, so it is a nullable Long that stays
         * null until the entity is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillCode = new Property(1, String.class, "billCode", false, "BILL_CODE");
        public final static Property TakeCode = new Property(2, String.class, "takeCode", false, "TAKE_CODE");
        public final static Property ReceiveManMobile = new Property(3, String.class, "receiveManMobile", false, "RECEIVE_MAN_MOBILE");
        public final static Property ExpressCompanyCode = new Property(4, String.class, "expressCompanyCode", false, "EXPRESS_COMPANY_CODE");
        public final static Property Reason = new Property(5, String.class, "reason", false, "REASON");
        /**
         * The int-typed properties from here on are Java primitives, so they can never be null.
         * Their columns are declared INTEGER NOT NULL, and bindValues binds them without a null
         * check.
         */
        public final static Property TaobaoType = new Property(6, int.class, "taobaoType", false, "TAOBAO_TYPE");
        public final static Property IsNewUser = new Property(7, int.class, "isNewUser", false, "IS_NEW_USER");
        public final static Property ReceiveMan = new Property(8, String.class, "receiveMan", false, "RECEIVE_MAN");
        public final static Property EcName = new Property(9, String.class, "ecName", false, "EC_NAME");
        public final static Property EcLogoUrl = new Property(10, String.class, "ecLogoUrl", false, "EC_LOGO_URL");
        public final static Property IsComplaint = new Property(11, int.class, "isComplaint", false, "IS_COMPLAINT");
        public final static Property IsDelivery = new Property(12, int.class, "isDelivery", false, "IS_DELIVERY");
        public final static Property SelectFlag = new Property(13, int.class, "selectFlag", false, "SELECT_FLAG");
        public final static Property Channel = new Property(14, int.class, "channel", false, "CHANNEL");
        /**
         * The single boolean property is kept in an INTEGER column as 1 or 0. bindValues writes it
         * that way and readEntity turns any nonzero value back into true.
         */
        public final static Property TakePhotos = new Property(15, boolean.class, "takePhotos", false, "TAKE_PHOTOS");
        public final static Property PhoneNumInputChannel = new Property(16, int.class, "phoneNumInputChannel", false, "PHONE_NUM_INPUT_CHANNEL");
        public final static Property BillCodeScanTime = new Property(17, String.class, "billCodeScanTime", false, "BILL_CODE_SCAN_TIME");
        public final static Property VirtualMobile = new Property(18, String.class, "virtualMobile", false, "VIRTUAL_MOBILE");
        public final static Property IsSecretWaybill = new Property(19, int.class, "isSecretWaybill", false, "IS_SECRET_WAYBILL");
        public final static Property StaffCode = new Property(20, String.class, "staffCode", false, "STAFF_CODE");
        public final static Property WaybillType = new Property(21, int.class, "waybillType", false, "WAYBILL_TYPE");
        public final static Property WbPicPath = new Property(22, String.class, "wbPicPath", false, "WB_PIC_PATH");
    }

    /**
     * Keeps no state of its own; the config and session are handed straight to AbstractDao, which
     * drives all the methods below.
     */
    public WaitForInboundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "WAIT_FOR_INBOUND",
        // so running it against a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order. NOT NULL is set on four text columns (BILL_CODE,
        // TAKE_CODE, RECEIVE_MAN_MOBILE, EXPRESS_COMPANY_CODE) and on every INTEGER column except
        // _id. _id has no AUTOINCREMENT, so after the row with the highest id is deleted, SQLite
        // may hand that id to the next insert.
        db.execSQL("CREATE TABLE " + constraint + "\"WAIT_FOR_INBOUND\" (" +//
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BILL_CODE\" TEXT NOT NULL ," + // 1: billCode
                "\"TAKE_CODE\" TEXT NOT NULL ," + // 2: takeCode
                "\"RECEIVE_MAN_MOBILE\" TEXT NOT NULL ," + // 3: receiveManMobile
                "\"EXPRESS_COMPANY_CODE\" TEXT NOT NULL ," + // 4: expressCompanyCode
                "\"REASON\" TEXT," + // 5: reason
                "\"TAOBAO_TYPE\" INTEGER NOT NULL ," + // 6: taobaoType
                "\"IS_NEW_USER\" INTEGER NOT NULL ," + // 7: isNewUser
                "\"RECEIVE_MAN\" TEXT," + // 8: receiveMan
                "\"EC_NAME\" TEXT," + // 9: ecName
                "\"EC_LOGO_URL\" TEXT," + // 10: ecLogoUrl
                "\"IS_COMPLAINT\" INTEGER NOT NULL ," + // 11: isComplaint
                "\"IS_DELIVERY\" INTEGER NOT NULL ," + // 12: isDelivery
                "\"SELECT_FLAG\" INTEGER NOT NULL ," + // 13: selectFlag
                "\"CHANNEL\" INTEGER NOT NULL ," + // 14: channel
                "\"TAKE_PHOTOS\" INTEGER NOT NULL ," + // 15: takePhotos
                "\"PHONE_NUM_INPUT_CHANNEL\" INTEGER NOT NULL ," + // 16: phoneNumInputChannel
                "\"BILL_CODE_SCAN_TIME\" TEXT," + // 17: billCodeScanTime
                "\"VIRTUAL_MOBILE\" TEXT," + // 18: virtualMobile
                "\"IS_SECRET_WAYBILL\" INTEGER NOT NULL ," + // 19: isSecretWaybill
                "\"STAFF_CODE\" TEXT," + // 20: staffCode
                "\"WAYBILL_TYPE\" INTEGER NOT NULL ," + // 21: waybillType
                "\"WB_PIC_PATH\" TEXT);"); // 22: wbPicPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of raising an
        // SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAIT_FOR_INBOUND\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(
            DatabaseStatement stmt,
            WaitForInbound entity) {
        // A compiled statement can be reused for many entities, and a parameter that is not bound
        // stays NULL. Without clearing, a nullable field that is null on this entity would instead
        // keep the previous entity's value.
        stmt.clearBindings();

        // When the id is null, parameter 1 stays NULL, so SQLite assigns the next rowid itself.
        // updateKeyAfterInsert later copies that rowid back into the entity.
        Long id_old = entity.getId();
        if (id_old != null) {
            stmt.bindLong(1, id_old);
        }
        // These four strings are bound with no null check, matching their NOT NULL columns. The
        // entity must have all four set before it is inserted or updated.
        stmt.bindString(2, entity.getBillCode());
        stmt.bindString(3, entity.getTakeCode());
        stmt.bindString(4, entity.getReceiveManMobile());
        stmt.bindString(5, entity.getExpressCompanyCode());

        // Nullable text fields follow one pattern: a null value is simply not bound, so the column
        // receives NULL and readEntity reads it back as null.
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(6, reason);
        }
        // Primitive int getters are widened to long for bindLong; a value such as 3 is stored as
        // INTEGER 3.
        stmt.bindLong(7, entity.getTaobaoType());
        stmt.bindLong(8, entity.getIsNewUser());

        String receiveMan = entity.getReceiveMan();
        if (receiveMan != null) {
            stmt.bindString(9, receiveMan);
        }

        String ecName = entity.getEcName();
        if (ecName != null) {
            stmt.bindString(10, ecName);
        }

        String ecLogoUrl = entity.getEcLogoUrl();
        if (ecLogoUrl != null) {
            stmt.bindString(11, ecLogoUrl);
        }
        stmt.bindLong(12, entity.getIsComplaint());
        stmt.bindLong(13, entity.getIsDelivery());
        stmt.bindLong(14, entity.getSelectFlag());
        stmt.bindLong(15, entity.getChannel());
        // true is written as 1 and false as 0. readEntity reverses this with getShort(...) != 0.
        stmt.bindLong(16, entity.getTakePhotos() ? 1L : 0L);
        stmt.bindLong(17, entity.getPhoneNumInputChannel());


        String billCodeScanTime = entity.getBillCodeScanTime();
        if (billCodeScanTime != null) {
            stmt.bindString(18, billCodeScanTime);
        }

        String virtualMobile = entity.getVirtualMobile();
        if (virtualMobile != null) {
            stmt.bindString(19, virtualMobile);
        }

        stmt.bindLong(20, entity.getIsSecretWaybill());

        String staffCode = entity.getStaffCode();
        if (staffCode != null) {
            stmt.bindString(21, staffCode);
        }

        stmt.bindLong(22, entity.getWaybillType());

        String wbPicPath = entity.getWbPicPath();
        if (wbPicPath != null) {
            stmt.bindString(23, wbPicPath);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, WaitForInbound entity) {
        stmt.clearBindings();

        Long id_old = entity.getId();
        if (id_old != null) {
            stmt.bindLong(1, id_old);
        }
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for a null value.
        // In this overload, an entity missing any of these four required strings fails during
        // binding, before the statement ever runs.
        stmt.bindString(2, entity.getBillCode());
        stmt.bindString(3, entity.getTakeCode());
        stmt.bindString(4, entity.getReceiveManMobile());
        stmt.bindString(5, entity.getExpressCompanyCode());

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(6, reason);
        }
        stmt.bindLong(7, entity.getTaobaoType());
        stmt.bindLong(8, entity.getIsNewUser());

        String receiveMan = entity.getReceiveMan();
        if (receiveMan != null) {
            stmt.bindString(9, receiveMan);
        }

        String ecName = entity.getEcName();
        if (ecName != null) {
            stmt.bindString(10, ecName);
        }

        String ecLogoUrl = entity.getEcLogoUrl();
        if (ecLogoUrl != null) {
            stmt.bindString(11, ecLogoUrl);
        }
        stmt.bindLong(12, entity.getIsComplaint());
        stmt.bindLong(13, entity.getIsDelivery());
        stmt.bindLong(14, entity.getSelectFlag());
        stmt.bindLong(15, entity.getChannel());
        stmt.bindLong(16, entity.getTakePhotos() ? 1L : 0L);
        stmt.bindLong(17, entity.getPhoneNumInputChannel());

        String billCodeScanTime = entity.getBillCodeScanTime();
        if (billCodeScanTime != null) {
            stmt.bindString(18, billCodeScanTime);
        }

        String virtualMobile = entity.getVirtualMobile();
        if (virtualMobile != null) {
            stmt.bindString(19, virtualMobile);
        }
        stmt.bindLong(20, entity.getIsSecretWaybill());

        String staffCode = entity.getStaffCode();
        if (staffCode != null) {
            stmt.bindString(21, staffCode);
        }
        stmt.bindLong(22, entity.getWaybillType());
        String wbPicPath = entity.getWbPicPath();
        if (wbPicPath != null) {
            stmt.bindString(23, wbPicPath);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column of the entity's slice of the row. offset is the column where
        // that slice starts, 0 for a plain query on this table. A NULL _id comes back as null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public WaitForInbound readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, passing all 23 values in ordinal order. The
        // four NOT NULL text columns and the int columns are read without an isNull check, while
        // nullable text columns map NULL to null. For example, with offset 4, _id comes from
        // column 4 and wbPicPath from column 26.
        WaitForInbound entity = new WaitForInbound( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // billCode
                cursor.getString(offset + 2), // takeCode
                cursor.getString(offset + 3), // receiveManMobile
                cursor.getString(offset + 4), // expressCompanyCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reason
                cursor.getInt(offset + 6), // taobaoType
                cursor.getInt(offset + 7), // isNewUser
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // receiveMan
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ecName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ecLogoUrl
                cursor.getInt(offset + 11), // isComplaint
                cursor.getInt(offset + 12), // isDelivery
                cursor.getInt(offset + 13), // selectFlag
                cursor.getInt(offset + 14), // channel
                cursor.getShort(offset + 15) != 0, // takePhotos
                cursor.getInt(offset + 16), // phoneNumInputChannel
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // billCodeScanTime
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // virtualMobile
                cursor.getInt(offset + 19), // isSecretWaybill
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // staffCode
                cursor.getInt(offset + 21), // waybillType
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // wbPicPath

        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WaitForInbound entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column mapping as
        // the constructing readEntity, so the two must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillCode(cursor.getString(offset + 1));
        entity.setTakeCode(cursor.getString(offset + 2));
        entity.setReceiveManMobile(cursor.getString(offset + 3));
        entity.setExpressCompanyCode(cursor.getString(offset + 4));
        entity.setReason(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaobaoType(cursor.getInt(offset + 6));
        entity.setIsNewUser(cursor.getInt(offset + 7));
        entity.setReceiveMan(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEcName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEcLogoUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsComplaint(cursor.getInt(offset + 11));
        entity.setIsDelivery(cursor.getInt(offset + 12));
        entity.setSelectFlag(cursor.getInt(offset + 13));
        entity.setChannel(cursor.getInt(offset + 14));
        entity.setTakePhotos(cursor.getShort(offset + 15) != 0);
        entity.setPhoneNumInputChannel(cursor.getInt(offset + 16));
        entity.setBillCodeScanTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVirtualMobile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsSecretWaybill(cursor.getInt(offset + 19));
        entity.setStaffCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWaybillType(cursor.getInt(offset + 21));
        entity.setWbPicPath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(WaitForInbound entity, long rowId) {
        // _id aliases the rowid, so the rowid returned by the insert is the key. For example, an
        // entity inserted with a null id that SQLite stores as row 42 ends up with getId() 42, and
        // 42 is returned.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(WaitForInbound entity) {
        // Tolerates a null entity. It returns null both for that case and for an entity that has
        // not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WaitForInbound entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException. It returns false while the id is unset.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be rewritten by update with the values from
        // bindValues.
        return true;
    }

    /** How many rows wait for inbound under the operator with this staff code. */
    public long countByStaffCode(String staffCode) {
        // Runs SELECT COUNT over rows whose STAFF_CODE equals the argument and returns 0 when none
        // match. Rows whose STAFF_CODE is NULL are never counted, because SQL equality with NULL
        // is not true.
        return queryBuilder().where(Properties.StaffCode.eq(staffCode)).count();
    }
}
