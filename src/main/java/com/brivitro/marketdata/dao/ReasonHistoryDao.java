/*
 * Maps ProblemReason entities to the REASON_HISTORY table for greenDAO, using the reason text as
 * the primary key, with a second column for its time. createTable and dropTable build their SQL
 * here. They run it through an instrumentation helper when given a raw SQLiteDatabase, and
 * otherwise through the Database wrapper. The bind and read methods fix the column order: reason
 * first, then time. The Properties ordinals must match that order.
 */
package com.brivitro.marketdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import com.brivitro.families.ztofamilies.DaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import com.brivitro.families.ztofamilies.ProblemReason;

@NBSInstrumented
public class ReasonHistoryDao extends AbstractDao<ProblemReason, String> {

	public static final String TABLENAME = "REASON_HISTORY";

	public ReasonHistoryDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists, creating an existing table is a no-op rather than an SQL error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		String sql = "CREATE TABLE " + constraint + "\"REASON_HISTORY\" ("
				+ "\"REASON\" TEXT PRIMARY KEY NOT NULL ,"
				+ // 0: reason
				"\"CURRENT_TIME\" INTEGER NOT NULL );"; // 1: currentTime
		// The cast through Object lets the compiler accept an instanceof test between these
		// unrelated types; a raw SQLiteDatabase goes through the instrumentation helper.
		if (!((Object) db instanceof SQLiteDatabase)) {
			db.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase) (Object) db, sql);
		}
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "\"REASON_HISTORY\"";
		if (!((Object) db instanceof SQLiteDatabase)) {
			db.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase) (Object) db, sql);
		}
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, ProblemReason entity) {
		// Clearing first keeps a reused statement from holding the previous reason when this
		// entity's reason is null.
		stmt.clearBindings();

		String reason = entity.getReason();
		// A null reason stays unbound, so SQL NULL meets the NOT NULL primary key and the write is
		// rejected.
		if (reason != null) {
			stmt.bindString(1, reason);
		}
		// Index 2 is the CURRENT_TIME column; being a primitive, the time is always bound.
		stmt.bindLong(2, entity.getCurrentTime());
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, ProblemReason entity) {
		stmt.clearBindings();

		String reason = entity.getReason();
		if (reason != null) {
			stmt.bindString(1, reason);
		}
		stmt.bindLong(2, entity.getCurrentTime());
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		// The key is the first column after offset; the offset lets rows be read from a cursor
		// that holds other columns before these.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	@Override
	public ProblemReason readEntity(Cursor cursor, int offset) {
		// Column offset+0 gives reason, which may be null, and offset+1 gives the time.
		ProblemReason entity = new ProblemReason( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // reason
				cursor.getLong(offset + 1) // currentTime
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, ProblemReason entity, int offset) {
		entity.setReason(cursor.isNull(offset + 0) ? null
				: cursor.getString(offset + 0));
		entity.setCurrentTime(cursor.getLong(offset + 1));
	}

	@Override
	protected final String updateKeyAfterInsert(ProblemReason entity, long rowId) {
		// The key is the entity's own reason string, so the SQLite rowId is not used.
		return entity.getReason();
	}

	@Override
	public String getKey(ProblemReason entity) {
		if (entity != null) {
			return entity.getReason();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(ProblemReason entity) {
		// Only a non-null reason counts as a key; unlike getKey, this does not accept a null
		// entity.
		return entity.getReason() != null;
	}

	@Override
	public final boolean isEntityUpdateable() {
		// Entities may be updated in place through this DAO.
		return true;
	}

	/**
	 * Properties of entity ProblemReason.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinals 0 and 1 match the column order used in bind and read; the true flag marks
		 * reason as the primary key.
		 */
		public final static Property reasonColumn = new Property(0, String.class,
				"reason", true, "REASON");
		public final static Property currentTimeColumn = new Property(1, long.class,
				"currentTime", false, "CURRENT_TIME");
	}

}
