/*
 * A Nutz NameEntityService bound to one entity class, with an added fetch that runs raw SQL.
 */
package io.v.nutz.service;

import org.nutz.dao.Dao;
import org.nutz.dao.Sqls;
import org.nutz.dao.entity.Record;
import org.nutz.dao.sql.Sql;
import org.nutz.service.NameEntityService;

/**
 * 由 dao 及实体类构造的通用服务
 */
public class ViService<T> extends NameEntityService<T> {

    public ViService(Dao dao, Class<T> entityClass) {
        super(dao, entityClass);
    }

    /** 执行查询，返回第一行记录 */
    public Record fetch(Sql sql) {
        // The record callback makes getObject give the first row as a Record, or null when the
        // query returns no rows.
        dao().execute(sql.setCallback(Sqls.callback.record()));
        return sql.getObject(Record.class);
    }
}
