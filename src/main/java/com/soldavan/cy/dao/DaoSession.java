/*
 * Built from the master's map of DAO configs: the constructor clones each config, gives the clone
 * an identity scope of the requested type, builds the DAO over it and registers the DAO against
 * its entity class. Entities loaded through one session are cached only in the scopes of that
 * session.
 */
package com.soldavan.cy.dao;

import com.soldavan.cy.mvp.model.db_bean.OrderTypeDBBean;
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean;
import com.soldavan.cy.mvp.model.db_bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity for a session; each DAO gets its own copy of the master's config, so
 * the identity scope (entity cache) belongs to this session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig orderTypeDBBeanDaoConfig;
    private final DaoConfig searchCacheTipBeanDaoConfig;
    private final DaoConfig userDaoConfig;

    private final OrderTypeDBBeanDao orderTypeDBBeanDao;
    private final SearchCacheTipBeanDao searchCacheTipBeanDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold all three DAO classes; a missing one makes get return null and
        // the clone throw.
        orderTypeDBBeanDaoConfig = daoConfigMap.get(OrderTypeDBBeanDao.class).clone();
        orderTypeDBBeanDaoConfig.initIdentityScope(type);

        searchCacheTipBeanDaoConfig = daoConfigMap.get(SearchCacheTipBeanDao.class).clone();
        searchCacheTipBeanDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        orderTypeDBBeanDao = new OrderTypeDBBeanDao(orderTypeDBBeanDaoConfig, this);
        searchCacheTipBeanDao = new SearchCacheTipBeanDao(searchCacheTipBeanDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration maps each entity class to its DAO, which lets the inherited insert, load
        // and delete calls pick the DAO from an entity's class.
        registerDao(OrderTypeDBBean.class, orderTypeDBBeanDao);
        registerDao(SearchCacheTipBean.class, searchCacheTipBeanDao);
        registerDao(User.class, userDao);
    }

    public OrderTypeDBBeanDao getOrderTypeDBBeanDao() {
        return orderTypeDBBeanDao;
    }

    public SearchCacheTipBeanDao getSearchCacheTipBeanDao() {
        return searchCacheTipBeanDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
