/*
 * Serves the plan page and the JSON endpoints that list, add, edit, toggle, fetch and delete rows
 * of the ry_rygl_plan table, all through the injected BaseService by table name. Adding and
 * editing both refuse a plan whose planyear and planlx pair is already taken. In that case they
 * return a success result carrying code 2 and a message, and write nothing. The toggle, edit,
 * fetch and delete handlers catch any exception and answer with Result.error() instead of failing
 * the request.
 */
package io.v.nutz.ry.controller;

import cn.wizzer.framework.base.Result;
import cn.wizzer.framework.base.service.BaseService;

import io.v.nutz.annontation.ViReturn;
import io.v.nutz.ry.model.Ry_rygl_plan;

import org.nutz.dao.Chain;
import org.nutz.dao.Cnd;
import org.nutz.ioc.loader.annotation.Inject;
import org.nutz.ioc.loader.annotation.IocBean;
import org.nutz.lang.random.R;
import org.nutz.mvc.annotation.At;
import org.nutz.mvc.annotation.Ok;

@At("/platfotm/ry/pxjh")
@IocBean
@Ok("json:full")
public class Rygl_jhController {
    @Inject
    private BaseService baseService;

    @At("")
    @Ok("beetl:/platform/ry/plan.html")
    public void index() {
    }

    /** 
     * 获取评选计划数据
     * @param pageNumber 当前页
     * @param pageSize   页面大小
     * @return
     */
    @At
    @ViReturn
    public Object data(Integer pageNumber, Integer pageSize) {
        // An empty condition applies no filter, so the whole table is paged by pageNumber and
        // pageSize.
        Cnd cnd = Cnd.NEW();
        return baseService.listPage(pageNumber, pageSize, "ry_rygl_plan", cnd);
    }

    /** 
     * 新增评选计划数据
     * @param ry_rygl_plan<Ry_rygl_plan>  评选计划数据模型
     * @return
     */
    @At
    @ViReturn
    public Object doAdd(Ry_rygl_plan ry_rygl_plan) {
        // A plan is unique by its planyear and planlx together; two plans with the same planyear
        // but different planlx are both allowed.
        Cnd cexist = Cnd.where("planyear", "=", ry_rygl_plan.getPlanyear())
                        .and("planlx", "=", ry_rygl_plan.getPlanlx());
        int existCount = baseService.count("ry_rygl_plan", cexist);
        // Code 2 on a success result lets the page tell a duplicate apart from an error; if one
        // matching row exists, the count is 1 and the insert is skipped.
        if (existCount > 0) return Result.success().addCode(2).addMsg("本年度该计划已经创建！");
        // The id is set here because the posted model is inserted as it stands through Chain.from.
        ry_rygl_plan.setId(R.UU32());
        baseService.insert("ry_rygl_plan", Chain.from(ry_rygl_plan));
        return Result.success();
    }

    /** 
     * 更改评选开启状态
     * @param id        评选唯一id
     * @param plankqzt  评选开启状态
     * @return Result
     */
    @At
    @Ok("json")
    public Object planztChange(String id, boolean plankqzt) {
        try {
            // The stored value is the negation of the posted one, so the client sends the current
            // state: posting plankqzt=true writes false.
            Chain chain = Chain.make("plankqzt", !plankqzt);
            baseService.update("ry_rygl_plan", chain, Cnd.where("id", "=", id));
            return Result.success().addMsg("修改成功!");
        } catch (Exception e) {
            return Result.error();
        }
    }
    
    /** 
     * 更改评选模型数据
     * @param ry_rygl_plan  评选计划模型
     * @return
     */
    @At("/doEdit")
    @Ok("json")
    public Object doEdit(Ry_rygl_plan ry_rygl_plan) {
        try {
            // andNot on id leaves the edited row out of the count, so saving a plan without
            // changing planyear or planlx does not report itself as a duplicate.
            Cnd cexist = Cnd.where("planyear", "=", ry_rygl_plan.getPlanyear()).and("planlx", "=", ry_rygl_plan.getPlanlx()).andNot("id", "=", ry_rygl_plan.getId());
            int existCount = baseService.count("ry_rygl_plan", cexist);
            if (existCount > 0) return Result.success().addCode(2).addMsg("本年度该计划已经创建！");
            // Chain.from builds the column values from the model's fields, and the update is
            // limited to the row with that id.
            baseService.update("ry_rygl_plan", Chain.from(ry_rygl_plan), Cnd.where("id","=",ry_rygl_plan.getId()));
            return Result.success().addMsg("修改成功");
        } catch (Exception e) {
            e.printStackTrace();
            return Result.error();
        }
    }
    
    /** 
     * 获取评选计划模型
     * @param id    评选计划唯一id
     * @return
     */
    @At("/findOne")
    @Ok("json:full")
    public Object findOne(String id) {
        try {
            // The fetched plan, or whatever fetch gives when no row matches, is placed in the data
            // part of the result.
            return Result.success().addData(baseService.dao().fetch(Ry_rygl_plan.class, Cnd.where("id","=",id)));
        } catch (Exception e) {
            return Result.error();
        }
    }
    
    /** 
     * 删除评选计划模型数据
     * @param id  评选计划唯一id
     * @return Result
     */
    @At("/doDelete")
    @Ok("json:full")
    public Object doDelete(String id) {
            try {
                // clear removes every row matching the condition, which here is the single row
                // with that id.
                baseService.clear("ry_rygl_plan", Cnd.where("id", "=", id));
                return Result.success().addMsg("删除成功!");
            } catch (Exception e) {
                return Result.error();
            }
    }}
