/*
 * Gives access to the three DAOs for one database. The constructor builds each DAO from a private
 * copy of its configuration with the chosen identity scope, then registers it under its entity
 * class, so session calls that take an entity reach the matching DAO.
 */
package com.sj.sjbrowser.db.gen;

import com.sj.sjbrowser.db.CollectHistory;
import com.sj.sjbrowser.db.DownloadFile;
import com.sj.sjbrowser.db.Search;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final CollectHistoryDao collectHistoryDao;
    private final DownloadFileDao downloadFileDao;
    private final SearchDao searchDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        collectHistoryDao = new CollectHistoryDao(config(daoConfigMap, CollectHistoryDao.class, type), this);
        downloadFileDao = new DownloadFileDao(config(daoConfigMap, DownloadFileDao.class, type), this);
        searchDao = new SearchDao(config(daoConfigMap, SearchDao.class, type), this);

        // Keyed by entity class, which is how the session finds the DAO for an entity passed to
        // it.
        registerDao(CollectHistory.class, collectHistoryDao);
        registerDao(DownloadFile.class, downloadFileDao);
        registerDao(Search.class, searchDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning keeps this session's identity cache out of the shared configuration in
        // DaoMaster; a DAO class never registered there yields null and fails here.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public CollectHistoryDao getCollectHistoryDao() {
        return collectHistoryDao;
    }

    public DownloadFileDao getDownloadFileDao() {
        return downloadFileDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

}
