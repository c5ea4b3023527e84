/*
 * Service contract for sys_union rows; every operation is inherited from BaseService.
 */
package io.v.nutz.sys.services;

import cn.wizzer.framework.base.service.BaseService;

import io.v.nutz.sys.models.Sys_union;

public interface SysUnionService extends BaseService<Sys_union> {
}
