/*
 * An IoC bean that gives sys_union its BaseService operations on top of the container's dao bean.
 */
package io.v.nutz.sys.services.impl;

import cn.wizzer.framework.base.service.BaseServiceImpl;

import io.v.nutz.sys.models.Sys_union;
import io.v.nutz.sys.services.SysUnionService;

import org.nutz.dao.Dao;
import org.nutz.ioc.loader.annotation.IocBean;

/**
 * refer:dao passes the bean named dao as the constructor's only argument.
 */
@IocBean(args = {"refer:dao"})
public class SysUnionServiceImpl extends BaseServiceImpl<Sys_union> implements SysUnionService {
    public SysUnionServiceImpl(Dao dao) {
        super(dao);
    }
}
