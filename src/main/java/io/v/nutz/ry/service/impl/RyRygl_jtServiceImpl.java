/*
 * Serves Ry_rygl_jt records through the generic base service, typed to that model, adding nothing
 * of its own.
 */
package io.v.nutz.ry.service.impl;

import cn.wizzer.framework.base.service.BaseServiceImpl;

import io.v.nutz.ry.model.Ry_rygl_jt;
import io.v.nutz.ry.service.RyRygl_jtService;

import org.nutz.dao.Dao;
import org.nutz.ioc.loader.annotation.IocBean;

/**
 * @description: 人员管理-集体-信息实现类
 */
@IocBean(args = {"refer:dao"})
public class RyRygl_jtServiceImpl extends BaseServiceImpl<Ry_rygl_jt> implements RyRygl_jtService  {
    // Receives the container's dao bean via refer:dao and only hands it to the base class.
    public RyRygl_jtServiceImpl(Dao dao) {
        super(dao);
    }
}
