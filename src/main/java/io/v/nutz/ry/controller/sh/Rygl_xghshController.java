/*
 * Serves the review page for both personal and collective applications. pageData chooses the table
 * from jtlx: values 1 and 2 page RyRygl_grService, and values 3 and 4 page RyRygl_jtService.
 * doEdit takes one personal and one collective record from the same request, stamps both with the
 * current username and time, and updates each through its own field filter.
 */
package io.v.nutz.ry.controller.sh;

import io.v.nutz.annontation.ViReturn;
import io.v.nutz.base.utils.DateUtil;
import io.v.nutz.ry.model.Ry_rygl_gr;
import io.v.nutz.ry.model.Ry_rygl_jt;
import io.v.nutz.ry.service.RyRygl_grService;
import io.v.nutz.ry.service.RyRygl_jtService;
import io.v.nutz.util.ShiroUtil;

import org.nutz.dao.Cnd;
import org.nutz.dao.FieldFilter;
import org.nutz.ioc.loader.annotation.Inject;
import org.nutz.ioc.loader.annotation.IocBean;
import org.nutz.lang.Strings;
import org.nutz.mvc.annotation.At;
import org.nutz.mvc.annotation.Ok;

/**
 * 人员管理--审核
 *
 */
@At("/platfotm/ry/sh/xghsh")
@IocBean
@Ok("json:full")
public class Rygl_xghshController {

    @Inject
    private RyRygl_grService ryRygl_grService;

    @Inject
    private RyRygl_jtService ryRygl_jtService;

    @At("")
    @Ok("beetl:/platform/ry/sh/xghsh.html")
    public void index() {

    }

    @At
    @ViReturn
    public Object pageData(Integer pageNumber, Integer pageSize, String year, String jtlx) {
        final Cnd cnd = Cnd.NEW();
        // Only rows with sqzt at least 5 are listed, a higher floor than the 1 and 3 used by the
        // other two review controllers.
        cnd.and("sqzt", ">=", "5");
        if (Strings.isNotBlank(year)) {
            cnd.and("sqsj", "like", year + "%");
        }
        // 1、2 查个人申请；3、4 查集体申请（集体类型分别为 1、2）
        if ("1".equals(jtlx) || "2".equals(jtlx)) {
            // jtlx is passed on as the request string here, while the collective branches below
            // pass the integers 1 and 2.
            cnd.and("jtlx", "=", jtlx);
            // Sorting is added inside each branch because every branch returns its own page.
            cnd.desc("sqsj");
            return this.ryRygl_grService.listPage(pageNumber, pageSize, cnd);
        } else if ("3".equals(jtlx)) {
            cnd.and("jtlx", "=", 1);
            cnd.desc("sqsj");
            return this.ryRygl_jtService.listPage(pageNumber, pageSize, cnd);
        } else if ("4".equals(jtlx)) {
            cnd.and("jtlx", "=", 2);
            cnd.desc("sqsj");
            return this.ryRygl_jtService.listPage(pageNumber, pageSize, cnd);
        }
        // Any other jtlx, including null or blank, returns null with no query, and the year
        // condition already built is dropped.
        return null;
    }

    @At
    @ViReturn
    public Object doEdit(Ry_rygl_gr ry_rygl_gr, Ry_rygl_jt ry_rygl_jt) {
        // Both records are always updated, personal first and then collective, each limited to
        // sqzt, xghshyj and the two stamps.
        ry_rygl_gr.setXghshr(ShiroUtil.getPrincipalProperty("username").toString());
        ry_rygl_gr.setXghshsj(DateUtil.getDate());
        // 只写本级审核的字段
        FieldFilter.create(Ry_rygl_gr.class, "^(sqzt|xghshyj|xghshr|xghshsj)$").run(() -> this.ryRygl_grService.updateIgnoreNull(ry_rygl_gr));


        // The collective record gets the same username, but DateUtil.getDate is called again for
        // its time.
        ry_rygl_jt.setXghshr(ShiroUtil.getPrincipalProperty("username").toString());
        ry_rygl_jt.setXghshsj(DateUtil.getDate());
        FieldFilter.create(Ry_rygl_jt.class, "^(sqzt|xghshyj|xghshr|xghshsj)$").run(() -> this.ryRygl_jtService.updateIgnoreNull(ry_rygl_jt));

        return null;
    }

}
