/*
 * Serves the review page for personal applications and its two JSON actions. index only renders
 * the beetl template. pageData builds a Cnd from the request filters and the caller's Shiro roles,
 * then pages rows through RyRygl_grService. doEdit stamps the reviewer's name and time on the
 * posted Ry_rygl_gr and writes only sqzt and the bmghsh columns.
 */
package io.v.nutz.ry.controller.sh;

import io.v.nutz.annontation.ViReturn;
import io.v.nutz.base.utils.DateUtil;
import io.v.nutz.ry.model.Ry_rygl_gr;
import io.v.nutz.ry.service.RyRygl_grService;
import io.v.nutz.util.ShiroUtil;

import org.nutz.dao.Cnd;
import org.nutz.dao.FieldFilter;
import org.nutz.dao.util.cri.Static;
import org.nutz.ioc.loader.annotation.Inject;
import org.nutz.ioc.loader.annotation.IocBean;
import org.nutz.lang.Strings;
import org.nutz.mvc.annotation.At;
import org.nutz.mvc.annotation.Ok;

/**
 * 人员管理--审核
 */
@At("/platfotm/ry/sh/bmghsh")
@IocBean
@Ok("json:full")
public class Rygl_bmghShController {

    @Inject
    private RyRygl_grService ryRygl_grService;

    @At("")
    @Ok("beetl:/platform/ry/sh/bmghsh.html")
    public void index() {

    }

    @At
    @ViReturn
    public Object pageData(Integer pageNumber, Integer pageSize, String keyword, String jtlx, String year) {
        final Cnd cnd = Cnd.NEW();
        // Only rows whose sqzt is at least 1 are listed.
        cnd.and("sqzt", ">=", "1");
        // The jtlx filter is always added, unlike keyword and year, which are skipped when blank.
        cnd.and("jtlx", "=", jtlx);
        if (Strings.isNotBlank(keyword)) {
            cnd.and("username", "like", "%" + keyword + "%");
        }
        if (Strings.isNotBlank(year)) {
            // Matches by prefix: year "Y" becomes the pattern "Y%", so any sqsj starting with
            // those characters matches.
            cnd.and("sqsj", "like", year + "%");
        }
        // 非管理员只能看到本单位所属联合体的数据
        if (!(ShiroUtil.hasRole("sysadmin") || ShiroUtil.hasRole("R10"))) {
            // Roles sysadmin and R10 skip this step; everyone else is limited to units whose
            // unionid equals the unionid of the current principal.
            cnd.and(new Static("unitid in (SELECT id FROM sys_unit WHERE unionid='" + ShiroUtil.getPrincipalProperty("unionid") + "')"));
        }
        // The newest sqsj comes first, so paging walks back from the latest applications.
        cnd.desc("sqsj");
        return this.ryRygl_grService.listPage(pageNumber, pageSize, cnd);
    }

    @At
    @ViReturn
    public Object doEdit(Ry_rygl_gr ry_rygl_gr) {
        ry_rygl_gr.setBmghshr(ShiroUtil.getPrincipalProperty("username").toString());
        // The FieldFilter regex below is anchored with ^ and $, so only exact names match; a
        // column such as sqztx would not be written.
        ry_rygl_gr.setBmghshsj(DateUtil.getDate());
        // 只写本级审核的字段
        FieldFilter.create(Ry_rygl_gr.class, "^(sqzt|bmghshyj|bmghshr|bmghshsj)$").run(() -> this.ryRygl_grService.updateIgnoreNull(ry_rygl_gr));
        return null;
    }

}
