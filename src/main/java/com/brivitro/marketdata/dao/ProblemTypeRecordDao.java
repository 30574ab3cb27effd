/*
 * Maps ProblemTypeRecord objects to the PROBLEM_TYPE_RECORD table for greenDAO, keyed by the text
 * column CONTENT rather than by a number. Writes run through bindValues, which puts each field at
 * parameter ordinal + 1. Reads run through readEntity and readKey, which take columns at offset +
 * ordinal. The table definition, Properties ordinals, bind indices and cursor offsets all assume
 * the same eight-column order. The primitive fields id, useImage, editStatus, chose and timestamp
 * are bound every time, while content, parentCode and parentNodeName may be null. Because the key
 * is text, an insert never changes the entity's key.
 */
package com.brivitro.marketdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivitro.families.ztofamilies.DaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import com.brivitro.families.ztofamilies.ProblemTypeRecord;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class ProblemTypeRecordDao extends AbstractDao<ProblemTypeRecord, String> {

    public static final String TABLENAME = "PROBLEM_TYPE_RECORD";

    /**
     * Id is not the key here, since its fourth argument is false; Content is the key, at ordinal
     * 3.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property UseImage = new Property(1, int.class, "useImage", false, "USE_IMAGE");
        public final static Property EditStatus = new Property(2, int.class, "editStatus", false, "EDIT_STATUS");
        public final static Property Content = new Property(3, String.class, "content", true, "CONTENT");
        public final static Property Chose = new Property(4, boolean.class, "chose", false, "CHOSE");
        public final static Property ParentCode = new Property(5, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property ParentNodeName = new Property(6, String.class, "parentNodeName", false, "PARENT_NODE_NAME");
        public final static Property Timestamp = new Property(7, long.class, "timestamp", false, "TIMESTAMP");
    }


    public ProblemTypeRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTENT is a TEXT PRIMARY KEY declared NOT NULL, so a record without content cannot be
        // inserted, and two records cannot share the same content. ID has no key role, and the
        // database does not generate it.
        db.execSQL("CREATE TABLE " + constraint + "\"PROBLEM_TYPE_RECORD\" (" +
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"USE_IMAGE\" INTEGER NOT NULL ," + // 1: useImage
                "\"EDIT_STATUS\" INTEGER NOT NULL ," + // 2: editStatus
                "\"CONTENT\" TEXT PRIMARY KEY NOT NULL ," + // 3: content
                "\"CHOSE\" INTEGER NOT NULL ," + // 4: chose
                "\"PARENT_CODE\" TEXT," + // 5: parentCode
                "\"PARENT_NODE_NAME\" TEXT," + // 6: parentNodeName
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 7: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROBLEM_TYPE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ProblemTypeRecord entity) {
        // Clearing first means a skipped null parameter is NULL rather than the prior entity's
        // value. For parameter 4 that NULL breaks the NOT NULL key, so content must be set before
        // writing.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUseImage());
        stmt.bindLong(3, entity.getEditStatus());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // The boolean is stored as the integer 1 or 0; readEntity turns any non-zero value back
        // into true.
        stmt.bindLong(5, entity.isChose() ? 1L: 0L);
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(6, parentCode);
        }
 
        String parentNodeName = entity.getParentNodeName();
        if (parentNodeName != null) {
            stmt.bindString(7, parentNodeName);
        }
        stmt.bindLong(8, entity.getTimestamp());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ProblemTypeRecord entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's Database wrapper; the two must stay
        // identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUseImage());
        stmt.bindLong(3, entity.getEditStatus());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.isChose() ? 1L: 0L);
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(6, parentCode);
        }
 
        String parentNodeName = entity.getParentNodeName();
        if (parentNodeName != null) {
            stmt.bindString(7, parentNodeName);
        }
        stmt.bindLong(8, entity.getTimestamp());
    }

    @Override
    public String getKey(ProblemTypeRecord entity) {
        if(entity != null) {
            return entity.getContent();
        } else {
            return null;
        }
    }

    @Override
    public ProblemTypeRecord readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without a null check because the table declares them NOT
        // NULL; only the three text columns map SQL NULL to Java null. With offset 0, content
        // comes from column 3 and timestamp from column 7.
        ProblemTypeRecord entity = new ProblemTypeRecord(
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // useImage
            cursor.getInt(offset + 2), // editStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getShort(offset + 4) != 0, // chose
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parentCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parentNodeName
            cursor.getLong(offset + 7) // timestamp
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, ProblemTypeRecord entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setUseImage(cursor.getInt(offset + 1));
        entity.setEditStatus(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChose(cursor.getShort(offset + 4) != 0);
        entity.setParentCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentNodeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimestamp(cursor.getLong(offset + 7));
    }

    /**
     * The rowId from SQLite is ignored because the key is the content text the entity already
     * carries, so nothing is written back to the entity.
     */
    @Override
    public final String updateKeyAfterInsert(ProblemTypeRecord entity, long rowId) {
        return entity.getContent();
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 3, so it is read from offset + 3 rather than from the first
        // column.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }
    
     
    @Override
    public boolean hasKey(ProblemTypeRecord entity) {
        // A record counts as having a key once its content is non-null.
        return entity.getContent() != null;
    }

     @Override 
     public final boolean isEntityUpdateable() {
        return true;
    }
    
}
