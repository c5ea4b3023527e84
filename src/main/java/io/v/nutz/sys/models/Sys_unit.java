/*
 * Entity for table sys_unit, which holds a unit's name, its level and the id of its sys_union.
 */
package io.v.nutz.sys.models;

import java.io.Serializable;

import lombok.Data;

import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;
import org.nutz.dao.entity.annotation.Name;
import org.nutz.dao.entity.annotation.Table;

/**
 * 单位
 */
@Table("sys_unit")
@Data
public class Sys_unit implements Serializable {

    @Name
    @Column
    @Comment("ID")
    @ColDefine(type = ColType.VARCHAR, width = 32)
    private String id;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 100)
    @Comment("单位名称")
    private String name;

    /**
     * The tests store levels 2 and 3, and the personal screen's unit lookup returns only the
     * level-2 units d1 and d2.
     */
    @Column
    @ColDefine(type = ColType.INT, width = 2)
    @Comment("单位级别")
    private Integer unitlevel;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("所属工会")
    private String unionid;
}
