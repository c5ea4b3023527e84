/*
 * Stand-in for the larger program's framework interface: the service of one model, and of any
 * table by its name.
 */
package cn.wizzer.framework.base.service;

import java.util.List;

import org.nutz.dao.Chain;
import org.nutz.dao.Condition;
import org.nutz.dao.Dao;
import org.nutz.dao.QueryResult;

public interface BaseService<T> {
    Dao dao();

    T fetch(String id);

    List<T> query(Condition cnd);

    T insert(T obj);

    int updateIgnoreNull(Object obj);

    int delete(String id);

    /** 一页数据及总数 */
    QueryResult listPage(int pageNumber, int pageSize, Condition cnd);

    QueryResult listPage(int pageNumber, int pageSize, String tableName, Condition cnd);

    int count(String tableName, Condition cnd);

    void insert(String tableName, Chain chain);

    int update(String tableName, Chain chain, Condition cnd);

    int clear(String tableName, Condition cnd);
}
