/*
 * Handles group applications (Ry_rygl_jt): paged listing with an optional year filter and a
 * keyword search on a chosen column, plus add, edit, delete and submit. It also offers lookups for
 * the undertaking units and for the username and mobile of a unit's or union's leader. Callers
 * without role sysadmin or R10 see only rows whose jtbmgh equals their own unionid. New records
 * start at sqzt "0", and tj sets sqzt to "3".
 */
package io.v.nutz.ry.controller.jt;

import io.v.nutz.annontation.ViReturn;
import io.v.nutz.base.utils.DateUtil;
import io.v.nutz.proposal.models.ProposalUndertake;
import io.v.nutz.ry.model.Ry_rygl_jt;
import io.v.nutz.ry.service.RyRygl_jtService;
import io.v.nutz.service.ViService;
import io.v.nutz.sys.models.Sys_union;
import io.v.nutz.sys.services.SysUnionService;
import io.v.nutz.sys.services.SysUnitService;
import io.v.nutz.util.ShiroUtil;

import org.nutz.dao.Cnd;
import org.nutz.dao.Sqls;
import org.nutz.dao.sql.Sql;
import org.nutz.ioc.loader.annotation.Inject;
import org.nutz.ioc.loader.annotation.IocBean;
import org.nutz.lang.Strings;
import org.nutz.mvc.annotation.At;
import org.nutz.mvc.annotation.Ok;

@At("/platfotm/ry/jt/jtsq")
@IocBean
@Ok("json:full")
public class Rygl_jtController {
	@Inject
	private SysUnionService sysUnionService;
	@Inject
	private SysUnitService sysunitService;
	@Inject
	private RyRygl_jtService ryRygl_jtService;

	@Inject("ProposalUndertake")
	private ViService<ProposalUndertake> proposalUndertakeViService;

	@At("")
	@Ok("beetl:/platform/ry/jt/jtsq.html")
	public void index() {
	}

	@At
	@ViReturn
	public Object pageData(Integer pageNumber, Integer pageSize, String jtlx, String searchName, String keyword,
			String year) {
		try {
			Cnd cnd = Cnd.NEW();
			// jtlx is always filtered on, even when it is blank.
			cnd.and("jtlx", "=", jtlx);
			if (Strings.isNotBlank(year)) {
				cnd.and("sqsj", "like", year + "%");
			}
			// searchName is used as a column name, so only plain identifiers are accepted
			if (Strings.isNotBlank(keyword) && Strings.isNotBlank(searchName) && searchName.matches("\\w+")) {
				cnd.and(searchName, "like", "%" + keyword + "%");
			}
			if (!ShiroUtil.hasRole("sysadmin") && !ShiroUtil.hasRole("R10")) {
				// Non-admin callers are limited to records of their own union, taken from the
				// unionid of the logged-in principal.
				cnd.and("jtbmgh", "=", ShiroUtil.getPrincipalProperty("unionid"));
			}
			cnd.desc("sqsj");
			return ryRygl_jtService.listPage(pageNumber, pageSize, cnd);
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown after printing so the failure still reaches the framework.
			throw e;
		}
	}

	@At
	@ViReturn
	public Object doAdd(Ry_rygl_jt ry_rygl_jt) {
		ry_rygl_jt.setSqsj(DateUtil.getDate());
		ry_rygl_jt.setSqzt("0");
		// The name copied onto the record depends on jtlx: "1" reads the undertaking unit named by
		// jtbmdw, "2" reads the union named by jtbmgh, and other values get no name.
		if (ry_rygl_jt.getJtlx().equals("1")) {
			ProposalUndertake proposalUndertake = proposalUndertakeViService.fetch(ry_rygl_jt.getJtbmdw());
			ry_rygl_jt.setJtbmdwname(proposalUndertake.getUnitName());
		}
		if (ry_rygl_jt.getJtlx().equals("2")) {
			Sys_union union = sysUnionService.fetch(ry_rygl_jt.getJtbmgh());
			ry_rygl_jt.setJtbmghname(union.getUnionname());
		}
		ryRygl_jtService.insert(ry_rygl_jt);
		return null;
	}

	@At
	@ViReturn
	public Object doEdit(Ry_rygl_jt ry_rygl_jt) {
		// updateIgnoreNull writes only non-null fields, so columns the form did not send keep
		// their values.
		ryRygl_jtService.updateIgnoreNull(ry_rygl_jt);
		return null;
	}

	@At
	@ViReturn
	public Object doDel(String id) {
		ryRygl_jtService.delete(id);
		return null;
	}

	@At
	@ViReturn
	public Object getUnit() {
		// Offers only undertaking units with isEnable 1, sorted by unitCode.
		return proposalUndertakeViService.query(Cnd.where("isEnable", "=", 1).asc("unitCode"));
	}

	@At
	@ViReturn
	public Object tj(Ry_rygl_jt ry_rygl_jt) {
		// Besides moving sqzt to "3", any other non-null fields posted with the submission are
		// saved too.
		ry_rygl_jt.setSqzt("3");
		ryRygl_jtService.updateIgnoreNull(ry_rygl_jt);
		return null;
	}

	/** 
	 * 获取单位或工会负责人的用户名和手机号
	 * @param unitId 单位或工会id
	 * @param isUnit 是否为单位
	 * @return 
	 */
	@At
	@ViReturn
	public Object unitOrUnionLeaderInfo(String unitId, boolean isUnit) {
		// $field is placed into the SQL text itself through setVar, so it is limited to the two
		// fixed column names chosen below, while @id and @role are bound as parameters. The LEFT
		// JOIN yields null username and mobile for a role row that has no matching user.
		Sql sql = Sqls.create("SELECT\n" + 
				"\tu.username,\n" + 
				"\tu.mobile\n" + 
				"FROM\n" + 
				"\tsys_user_role sur\n" + 
				"\tLEFT JOIN sys_user u ON sur.userId = u.id\n" + 
				"WHERE\n" + 
				"\tsur.$field = @id and sur.roleId = @role\n")
		.setVar("field", isUnit ? "cbdwid" : "unionid")
		.setParam("id", unitId)
		.setParam("role", isUnit ? "2b17b5d68c754914b4637dddb66ea4ed" : "5d342e614e9a48288d50154bcdcc75d3");
		return proposalUndertakeViService.fetch(sql); 
	}
}
