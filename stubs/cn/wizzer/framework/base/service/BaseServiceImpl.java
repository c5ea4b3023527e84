/*
 * Stand-in for the larger program's framework class: BaseService on Nutz's NameEntityService,
 * which already fetches, queries and deletes by the @Name id.
 */
package cn.wizzer.framework.base.service;

import org.nutz.dao.Chain;
import org.nutz.dao.Condition;
import org.nutz.dao.Dao;
import org.nutz.dao.QueryResult;
import org.nutz.dao.pager.Pager;
import org.nutz.service.NameEntityService;

public class BaseServiceImpl<T> extends NameEntityService<T> implements BaseService<T> {

    public BaseServiceImpl(Dao dao) {
        super(dao);
    }

    public T insert(T obj) {
        return dao().insert(obj);
    }

    public int updateIgnoreNull(Object obj) {
        return dao().updateIgnoreNull(obj);
    }

    public QueryResult listPage(int pageNumber, int pageSize, Condition cnd) {
        Pager pager = dao().createPager(pageNumber, pageSize);
        pager.setRecordCount(dao().count(getEntityClass(), cnd));
        return new QueryResult(dao().query(getEntityClass(), cnd, pager), pager);
    }

    public QueryResult listPage(int pageNumber, int pageSize, String tableName, Condition cnd) {
        Pager pager = dao().createPager(pageNumber, pageSize);
        pager.setRecordCount(dao().count(tableName, cnd));
        return new QueryResult(dao().query(tableName, cnd, pager), pager);
    }

    public int count(String tableName, Condition cnd) {
        return dao().count(tableName, cnd);
    }

    public void insert(String tableName, Chain chain) {
        dao().insert(tableName, chain);
    }

    public int update(String tableName, Chain chain, Condition cnd) {
        return dao().update(tableName, chain, cnd);
    }

    public int clear(String tableName, Condition cnd) {
        return dao().clear(tableName, cnd);
    }
}
