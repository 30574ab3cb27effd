/*
 * Declares the local database schema at version 1 with seven DAO classes. The constructor
 * registers each one, so that AbstractDaoMaster keeps one config per DAO in daoConfigMap, and
 * createAllTables creates their tables. Sessions are built from that map on the master's database.
 * OpenHelper uses the same version and creates the tables when the database file is new.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.marketdata.dao.PendingUrgeWbDao;
import com.brivitro.marketdata.dao.ProblemExpDao;
import com.brivitro.marketdata.dao.ProblemTypeRecordDao;
import com.brivitro.marketdata.dao.ReasonHistoryDao;
import com.brivitro.marketdata.dao.TxEventDao;
import com.brivitro.marketdata.dao.WaitForInboundDao;
import com.brivitro.marketdata.dao.WaitForOutboundDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The app's local database: its schema (one table a DAO under com.brivitro.marketdata.dao) and the
 * sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE TABLE fails on a table that already exists.
        // OpenHelper passes false because onCreate runs only for a new database.
        PendingUrgeWbDao.createTable(db, ifNotExists);
        ProblemExpDao.createTable(db, ifNotExists);
        ProblemTypeRecordDao.createTable(db, ifNotExists);
        ReasonHistoryDao.createTable(db, ifNotExists);
        TxEventDao.createTable(db, ifNotExists);
        WaitForInboundDao.createTable(db, ifNotExists);
        WaitForOutboundDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class left out here gets no config, and DaoSession's lookup for it would find
        // none.
        registerDaoClass(PendingUrgeWbDao.class);
        registerDaoClass(ProblemExpDao.class);
        registerDaoClass(ProblemTypeRecordDao.class);
        registerDaoClass(ReasonHistoryDao.class);
        registerDaoClass(TxEventDao.class);
        registerDaoClass(WaitForInboundDao.class);
        registerDaoClass(WaitForOutboundDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities for each session, so the same row read twice in one
        // session gives one object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database file, creating all tables the first time. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Tables are created only here; opening an existing file at the same version leaves
            // them as they are.
            createAllTables(db, false);
        }
    }
}
