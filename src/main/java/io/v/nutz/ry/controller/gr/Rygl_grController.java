/*
 * Handles personal applications (Ry_rygl_gr): paged listing, add, edit, delete and submit, plus
 * the unit list and current user for the form. Listings show only the caller's own rows, matched
 * on userid, unless the caller has role sysadmin or R10. A record is created with sqzt "0", and
 * submitting it through tj sets sqzt to "1".
 */
package io.v.nutz.ry.controller.gr;

import io.v.nutz.annontation.ViReturn;
import io.v.nutz.base.utils.DateUtil;
import io.v.nutz.ry.model.Ry_rygl_gr;
import io.v.nutz.ry.service.RyRygl_grService;
import io.v.nutz.sys.models.Sys_unit;
import io.v.nutz.sys.services.SysUnionService;
import io.v.nutz.sys.services.SysUnitService;
import io.v.nutz.util.ShiroUtil;

import org.nutz.dao.Cnd;
import org.nutz.ioc.loader.annotation.Inject;
import org.nutz.ioc.loader.annotation.IocBean;
import org.nutz.lang.Strings;
import org.nutz.mvc.annotation.At;
import org.nutz.mvc.annotation.Ok;

@At("/platfotm/ry/gr/grsq")
@IocBean
@Ok("json:full")
public class Rygl_grController {
	
	@Inject
	private SysUnionService sysUnionService;
	
	@Inject
	private SysUnitService	sysunitService;
		
	@Inject
	private RyRygl_grService ryRygl_grService;
	
	@At("")
	@Ok("beetl:/platform/ry/gr/grsq.html")
	public void index(){}
	
	@At
	@ViReturn
	public Object pageData(Integer pageNumber, Integer pageSize,String jtlx, String keyword,String year){
		try{
			Cnd cnd = Cnd.NEW();
			// jtlx is always part of the filter, even when it is blank.
			cnd.and("jtlx", "=", jtlx);				
			if (Strings.isNotBlank(year)) { cnd.and("sqsj", "like", year + "%"); }
			// The keyword may appear anywhere in username, e.g. keyword "an" matches any username
			// containing "an".
			if (Strings.isNotBlank(keyword)) { cnd.and("username", "like", "%" + keyword + "%"); }
			// Without either admin role, the caller sees only rows whose userid equals the id of
			// the logged-in principal.
			if (!ShiroUtil.hasRole("sysadmin") && !ShiroUtil.hasRole("R10")) { cnd.and("userid", "=", ShiroUtil.getPrincipalProperty("id")); }
			cnd.desc("sqsj");
			return ryRygl_grService.listPage(pageNumber, pageSize, cnd);			
		}catch(Exception e){
			e.printStackTrace();
			// The exception is rethrown after printing, so the request still fails.
			throw e;
		}
	}
	
	@At
	@ViReturn
	public Object doAdd(Ry_rygl_gr ry_rygl_gr){
		ry_rygl_gr.setSqsj(DateUtil.getDate());
		ry_rygl_gr.setSqzt("0");
		if(Strings.isNotBlank(ry_rygl_gr.getUnitid())){
			Sys_unit sys_unit = sysunitService.fetch(ry_rygl_gr.getUnitid());
			ry_rygl_gr.setUnitname(sys_unit.getName());
		}
		ryRygl_grService.insert(ry_rygl_gr);
		return null;
	}
	
	@At
	@ViReturn
	public Object doEdit(Ry_rygl_gr ry_rygl_gr){
		// Only non-null fields are written, so a form that posts a subset of fields leaves the
		// other columns as they were.
		ryRygl_grService.updateIgnoreNull(ry_rygl_gr);
		return null;
	}
	
	@At
	@ViReturn
	public Object doDel(String id){
		ryRygl_grService.delete(id);
		return null;
	}
	
	@At
	@ViReturn
	public Object getUnit(){
		// Only units with unitlevel "2" are offered.
		return sysunitService.query(Cnd.where("unitlevel", "=", "2"));
	}
	
	@At
	@ViReturn
	public Object getUser(){
		return ShiroUtil.getPrincipal();
	}

	@At
	@ViReturn
	public Object tj(Ry_rygl_gr ry_rygl_gr){
		// Besides moving sqzt to "1", any other non-null fields posted with the submission are
		// saved too.
		ry_rygl_gr.setSqzt("1");
		ryRygl_grService.updateIgnoreNull(ry_rygl_gr);
		return null;
	}
}
