/*
 * Holds one DAO per table, built from the master's registered configs. The session clones each
 * config and gives the clone the session's identity scope, then creates the DAOs on those clones
 * and registers them by entity class. Callers then use the getters, or the base session's generic
 * methods, to reach the tables.
 */
package com.jaldevan.greendaodb;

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

    private final DaoConfig tblCartProductsDaoConfig;
    private final DaoConfig tblStockProductsDaoConfig;

    private final TblCartProductsDao tblCartProductsDao;
    private final TblStockProductsDao tblStockProductsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session
        // only; the master's map stays untouched, and other sessions keep their own entity caches.
        tblCartProductsDaoConfig = daoConfigMap.get(TblCartProductsDao.class).clone();
        tblCartProductsDaoConfig.initIdentityScope(type);

        tblStockProductsDaoConfig = daoConfigMap.get(TblStockProductsDao.class).clone();
        tblStockProductsDaoConfig.initIdentityScope(type);

        tblCartProductsDao = new TblCartProductsDao(tblCartProductsDaoConfig, this);
        tblStockProductsDao = new TblStockProductsDao(tblStockProductsDaoConfig, this);

        // Maps each entity class to its DAO, so that the base session's generic calls made with a
        // TblCartProducts or TblStockProducts object find the right table.
        registerDao(TblCartProducts.class, tblCartProductsDao);
        registerDao(TblStockProducts.class, tblStockProductsDao);
    }
    
    public TblCartProductsDao getTblCartProductsDao() {
        return tblCartProductsDao;
    }

    public TblStockProductsDao getTblStockProductsDao() {
        return tblStockProductsDao;
    }

}
