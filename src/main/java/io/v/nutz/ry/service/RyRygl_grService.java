package io.v.nutz.ry.service;

import cn.wizzer.framework.base.service.BaseService;

import io.v.nutz.ry.model.Ry_rygl_gr;

/**
 * @description: 人员管理-个人-信息接口
 */

public interface RyRygl_grService extends BaseService<Ry_rygl_gr> {
}
