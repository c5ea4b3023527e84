/*
 * Entity for table Ry_rygl_gr: one personal honour application with its applicant, unit, type and
 * status. Each of the three review stages (department union, college party organisation, school
 * union) has an opinion, a time and a reviewer field. Lombok generates the accessors, and
 * callSuper makes equals and hashCode include BaseModel's part.
 */
package io.v.nutz.ry.model;

import cn.wizzer.framework.base.model.BaseModel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;
import org.nutz.dao.entity.annotation.EL;
import org.nutz.dao.entity.annotation.Name;
import org.nutz.dao.entity.annotation.Prev;
import org.nutz.dao.entity.annotation.Table;

/**
 * 人员管理-个人荣誉申请
 */
@Table("Ry_rygl_gr")
@Data
@EqualsAndHashCode(callSuper = true)
public class Ry_rygl_gr extends BaseModel implements Serializable {

    /**
     * Before insert, the uuid() expression fills in the id, so callers add rows without one.
     */
    @Name
    @Column
    @Comment("ID")
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Prev(els = {@EL("uuid()")})
    private String id;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("申请人")
    private String userid;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 50)
    @Comment("申请人姓名")
    private String username;

    /**
     * Holds a sys_unit id. On add, the tests expect that unit's name to be copied into unitname
     * (d1 gives 计算机学院).
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("所在单位")
    private String unitid;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 50)
    @Comment("所在单位名称")
    private String unitname;

    /**
     * Both the tests and the honour roll store 1 or 2 here, and the lists filter by it.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 10)
    @Comment("类型")
    private String jtlx;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("申请时间")
    private String sqsj;

    /**
     * Holds the status as text. The tests show 0 after add, 1 after submit, 3 after the department
     * review, 5 after the party review, and 7 at the end or for honours entered directly.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 10)
    @Comment("申请状态")
    private String sqzt;

    /**
     * The tests show the party review stage leaving this field unchanged even when a new value is
     * sent.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 100)
    @Comment("部门工会审核意见")
    private String bmghshyj;

    /**
     * A width of 20 fits a 19-character yyyy-MM-dd HH:mm:ss text such as DateUtil.getDate gives.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("部门工会审核时间")
    private String bmghshsj;

    /**
     * The tests expect the signed-in reviewer's username here (zhang), not a value from the form.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("部门工会审核人")
    private String bmghshr;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 100)
    @Comment("院级党组织意见")
    private String yjdzzshyj;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("院级党组织审核时间")
    private String yjdzzshsj;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("院级党组织审核人")
    private String yjdzzshr;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 100)
    @Comment("校工会审核意见")
    private String xghshyj;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("校工会审核时间")
    private String xghshsj;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("校工会审核人")
    private String xghshr;
}
