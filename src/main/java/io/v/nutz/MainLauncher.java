/*
 * Starts the Nutz Boot application. After the container injects the Dao it runs init, which
 * creates the entity tables and executes schema.sql. It also exposes two services by bean name.
 */
package io.v.nutz;

import cn.wizzer.framework.base.service.BaseService;
import cn.wizzer.framework.base.service.BaseServiceImpl;

import io.v.nutz.proposal.models.ProposalUndertake;
import io.v.nutz.service.ViService;

import org.nutz.boot.NbApp;
import org.nutz.dao.Dao;
import org.nutz.dao.Sqls;
import org.nutz.dao.util.Daos;
import org.nutz.ioc.loader.annotation.Inject;
import org.nutz.ioc.loader.annotation.IocBean;
import org.nutz.lang.Files;
import org.nutz.lang.Strings;

/**
 * 启动类：扫描 io.v.nutz 及其子包，启动后建表
 */
@IocBean(create = "init")
public class MainLauncher {
    @Inject
    private Dao dao;

    public static void main(String[] args) {
        new NbApp().setArgs(args).run();
    }

    public void init() {
        // The false argument asks for missing tables to be created and leaves existing tables and
        // their rows in place.
        Daos.createTablesInPackage(dao, "io.v.nutz", false);
        // The file is split at every semicolon, so no statement may hold one inside a literal.
        // Blank pieces, such as the text after the last semicolon, are skipped.
        for (String sql : Files.read("schema.sql").split(";")) {
            if (Strings.isNotBlank(sql)) {
                dao.execute(Sqls.create(sql));
            }
        }
    }

    /** 按表名操作的通用服务 */
    @IocBean(name = "baseService")
    public BaseService<?> baseService(Dao dao) {
        return new BaseServiceImpl<>(dao);
    }

    @IocBean(name = "ProposalUndertake")
    public ViService<ProposalUndertake> proposalUndertake(Dao dao) {
        return new ViService<>(dao, ProposalUndertake.class);
    }
}
