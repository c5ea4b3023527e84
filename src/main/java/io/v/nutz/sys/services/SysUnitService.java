/*
 * Service contract for sys_unit rows; every operation is inherited from BaseService.
 */
package io.v.nutz.sys.services;

import cn.wizzer.framework.base.service.BaseService;

import io.v.nutz.sys.models.Sys_unit;

public interface SysUnitService extends BaseService<Sys_unit> {
}
