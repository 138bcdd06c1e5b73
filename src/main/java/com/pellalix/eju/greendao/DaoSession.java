/*
 * Builds one DAO per entity for a single session. Each DaoConfig from DaoMaster's map is cloned
 * before its identity scope is initialised, so every session keeps its own entity cache and
 * clear() affects only this session. The configs must be ready before the DAOs are built from
 * them. registerDao then links each entity class to its DAO for the base class's entity-level
 * calls.
 */
package com.pellalix.eju.greendao;

import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.SearchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, sharing this session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig areaEntityDaoConfig;
    private final DaoConfig brandEntityDaoConfig;
    private final DaoConfig searchEntityDaoConfig;

    private final AreaEntityDao areaEntityDao;
    private final BrandEntityDao brandEntityDao;
    private final SearchEntityDao searchEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster never registered, so the DAO lists in
        // DaoMaster's constructor and here must match.
        areaEntityDaoConfig = daoConfigMap.get(AreaEntityDao.class).clone();
        areaEntityDaoConfig.initIdentityScope(type);

        brandEntityDaoConfig = daoConfigMap.get(BrandEntityDao.class).clone();
        brandEntityDaoConfig.initIdentityScope(type);

        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityDaoConfig.initIdentityScope(type);

        areaEntityDao = new AreaEntityDao(areaEntityDaoConfig, this);
        brandEntityDao = new BrandEntityDao(brandEntityDaoConfig, this);
        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);

        registerDao(AreaEntity.class, areaEntityDao);
        registerDao(BrandEntity.class, brandEntityDao);
        registerDao(SearchEntity.class, searchEntityDao);
    }

    public void clear() {
        // Empties the cached entities only; database rows are untouched, and later loads build
        // fresh objects.
        areaEntityDaoConfig.clearIdentityScope();
        brandEntityDaoConfig.clearIdentityScope();
        searchEntityDaoConfig.clearIdentityScope();
    }

    public AreaEntityDao getAreaEntityDao() {
        return areaEntityDao;
    }

    public BrandEntityDao getBrandEntityDao() {
        return brandEntityDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }
}
