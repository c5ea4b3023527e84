/*
 * Serves Ry_rygl_gr records through the generic base service, typed to that model, adding no
 * methods of its own.
 */
package io.v.nutz.ry.service.impl;

import cn.wizzer.framework.base.service.BaseServiceImpl;

import io.v.nutz.ry.model.Ry_rygl_gr;
import io.v.nutz.ry.service.RyRygl_grService;

import org.nutz.dao.Dao;
import org.nutz.ioc.loader.annotation.IocBean;

/**
 * @description:人员管理-个人-信息实现类
 */
@IocBean(args = {"refer:dao"})
public class RyRygl_grServiceImpl extends BaseServiceImpl<Ry_rygl_gr> implements RyRygl_grService {

    // The IoC container calls this with the bean named dao, as refer:dao requests.
    public RyRygl_grServiceImpl(Dao dao) {
        super(dao);
    }
}
