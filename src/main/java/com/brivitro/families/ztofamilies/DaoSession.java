/*
 * Holds one DAO for each of the seven tables, each built from its own copy of the master's config
 * with the identity scope the caller chose. The constructor builds the DAOs first and then
 * registers each one under its entity class, so AbstractDaoSession's entity-based methods reach
 * the right DAO. The getters return those same instances for the life of the session.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdata.dao.PendingUrgeWbDao;
import com.brivitro.marketdata.dao.ProblemExpDao;
import com.brivitro.marketdata.dao.ProblemTypeRecordDao;
import com.brivitro.marketdata.dao.ReasonHistoryDao;
import com.brivitro.marketdata.dao.TxEventDao;
import com.brivitro.marketdata.dao.WaitForInboundDao;
import com.brivitro.marketdata.dao.WaitForOutboundDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One DAO a table of DaoMaster's schema, all on the same database.
 */
public class DaoSession extends AbstractDaoSession {

    private final PendingUrgeWbDao pendingUrgeWbDao;
    private final ProblemExpDao problemExpDao;
    private final ProblemTypeRecordDao problemTypeRecordDao;
    private final ReasonHistoryDao reasonHistoryDao;
    private final TxEventDao txEventDao;
    private final WaitForInboundDao waitForInboundDao;
    private final WaitForOutboundDao waitForOutboundDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map must hold every class built here. DaoMaster's constructor registers all seven; a
        // missing one would make get return null before clone.
        pendingUrgeWbDao = new PendingUrgeWbDao(config(daoConfigMap, PendingUrgeWbDao.class, type), this);
        problemExpDao = new ProblemExpDao(config(daoConfigMap, ProblemExpDao.class, type), this);
        problemTypeRecordDao = new ProblemTypeRecordDao(config(daoConfigMap, ProblemTypeRecordDao.class, type), this);
        reasonHistoryDao = new ReasonHistoryDao(config(daoConfigMap, ReasonHistoryDao.class, type), this);
        txEventDao = new TxEventDao(config(daoConfigMap, TxEventDao.class, type), this);
        waitForInboundDao = new WaitForInboundDao(config(daoConfigMap, WaitForInboundDao.class, type), this);
        waitForOutboundDao = new WaitForOutboundDao(config(daoConfigMap, WaitForOutboundDao.class, type), this);

        registerDao(PendingUrgeWb.class, pendingUrgeWbDao);
        registerDao(ProblemExp.class, problemExpDao);
        registerDao(ProblemTypeRecord.class, problemTypeRecordDao);
        // ProblemReason entities are served by ReasonHistoryDao, so a session call given a
        // ProblemReason goes to that DAO's table.
        registerDao(ProblemReason.class, reasonHistoryDao);
        registerDao(TxEvent.class, txEventDao);
        registerDao(WaitForInbound.class, waitForInboundDao);
        registerDao(WaitForOutbound.class, waitForOutboundDao);
    }

    /** A copy of the master's config for this session, with its own identity scope. */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning gives this session its own config, so initIdentityScope below sets up a scope
        // for this session only and leaves the master's map unchanged.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // With IdentityScopeType.None no cache is set up, and each load builds new objects.
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Each getter returns the DAO built in the constructor, so every caller on one session shares
     * that session's identity scope.
     */
    public PendingUrgeWbDao getPendingUrgeWbDao() {
        return pendingUrgeWbDao;
    }

    public ProblemExpDao getProblemExpDao() {
        return problemExpDao;
    }

    public ProblemTypeRecordDao getProblemTypeRecordDao() {
        return problemTypeRecordDao;
    }

    public ReasonHistoryDao getReasonHistoryDao() {
        return reasonHistoryDao;
    }

    public TxEventDao getTxEventDao() {
        return txEventDao;
    }

    public WaitForInboundDao getWaitForInboundDao() {
        return waitForInboundDao;
    }

    public WaitForOutboundDao getWaitForOutboundDao() {
        return waitForOutboundDao;
    }
}
