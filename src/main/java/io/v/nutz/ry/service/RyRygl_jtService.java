package io.v.nutz.ry.service;

import cn.wizzer.framework.base.service.BaseService;

import io.v.nutz.ry.model.Ry_rygl_jt;

/**
 * @description: 人员管理-集体-信息接口
 */
public interface RyRygl_jtService extends BaseService<Ry_rygl_jt> {
}
