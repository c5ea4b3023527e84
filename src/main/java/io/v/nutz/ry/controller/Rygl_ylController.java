/*
 * Gives one overview over both personal applications (Ry_rygl_gr) and group applications
 * (Ry_rygl_jt). The jtlx request value chooses which table is listed. Records of either kind can
 * also be added or deleted here. Each added record gets sqsj from DateUtil.getDate() and sqzt "7",
 * and before insert a display name for its unit, undertaking unit or union is looked up and copied
 * onto it.
 */
package io.v.nutz.ry.controller;

import io.v.nutz.annontation.ViReturn;
import io.v.nutz.base.utils.DateUtil;
import io.v.nutz.proposal.models.ProposalUndertake;
import io.v.nutz.ry.model.Ry_rygl_gr;
import io.v.nutz.ry.model.Ry_rygl_jt;
import io.v.nutz.ry.service.RyRygl_grService;
import io.v.nutz.ry.service.RyRygl_jtService;
import io.v.nutz.service.ViService;
import io.v.nutz.sys.models.Sys_union;
import io.v.nutz.sys.models.Sys_unit;
import io.v.nutz.sys.services.SysUnionService;
import io.v.nutz.sys.services.SysUnitService;

import org.nutz.dao.Cnd;
import org.nutz.ioc.loader.annotation.Inject;
import org.nutz.ioc.loader.annotation.IocBean;
import org.nutz.lang.Strings;
import org.nutz.mvc.annotation.At;
import org.nutz.mvc.annotation.Ok;

@At("/platfotm/ry/ryyl")
@IocBean
@Ok("json:full")
public class Rygl_ylController {
	@Inject
	private RyRygl_grService ryRygl_grService;
	@Inject
	private RyRygl_jtService ryRygl_jtService;
	@Inject
	private SysUnitService sysUnitService;
	@Inject
	private SysUnionService sysUnionService;
	@Inject("ProposalUndertake")
	private ViService<ProposalUndertake> proposalUndertakeViService;

	@At("")
	@Ok("beetl:/platform/ry/ryyl.html")
	public void index() {
	}

	@At
	@ViReturn
	public Object pageData(Integer pageNumber, Integer pageSize, String year, String jtlx) {
		Cnd cnd = Cnd.NEW();
		// A prefix match on sqsj: a year value y keeps only rows whose sqsj text starts with y.
		if (Strings.isNotBlank(year)) {
			cnd.and("sqsj", "like", year + "%");
		}

		// jtlx "1" and "2" list the gr table with jtlx unchanged; "3" and "4" list the jt table
		// with jtlx 1 and 2 respectively; any other value, including null, returns null.
		if ("1".equals(jtlx) || "2".equals(jtlx)) {
			cnd.and("jtlx", "=", jtlx);
			cnd.desc("sqsj");
			return ryRygl_grService.listPage(pageNumber, pageSize, cnd);
		} else if ("3".equals(jtlx)) {
			cnd.and("jtlx", "=", 1);
			cnd.desc("sqsj");
			return ryRygl_jtService.listPage(pageNumber, pageSize, cnd);
		} else if ("4".equals(jtlx)) {
			cnd.and("jtlx", "=", 2);
			cnd.desc("sqsj");
			return ryRygl_jtService.listPage(pageNumber, pageSize, cnd);
		}
		return null;
	}

	@At
	@ViReturn
	public Object doDel(String id) {
		// The id is deleted from both tables because the request does not say which kind of record
		// it belongs to.
		ryRygl_jtService.delete(id);
		ryRygl_grService.delete(id);
		return null;
	}

	@At
	@ViReturn
	public Object doAddGr(Ry_rygl_gr ry_rygl_gr) {
		ry_rygl_gr.setSqsj(DateUtil.getDate());
		ry_rygl_gr.setSqzt("7");
		// unitname is filled only when a unitid was posted; otherwise the record is inserted
		// without it.
		if (Strings.isNotBlank(ry_rygl_gr.getUnitid())) {
			Sys_unit sys_unit = sysUnitService.fetch(ry_rygl_gr.getUnitid());
			ry_rygl_gr.setUnitname(sys_unit.getName());
		}
		ryRygl_grService.insert(ry_rygl_gr);
		return null;
	}

	@At
	@ViReturn
	public Object doAddJt(Ry_rygl_jt ry_rygl_jt) {
		ry_rygl_jt.setSqsj(DateUtil.getDate());
		ry_rygl_jt.setSqzt("7");
		// jtlx "1" takes its name from the undertaking unit in jtbmdw, jtlx "2" from the union in
		// jtbmgh, and any other value is inserted without a name.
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
}
