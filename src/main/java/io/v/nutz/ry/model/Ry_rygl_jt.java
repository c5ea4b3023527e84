/*
 * Maps one row of the Ry_rygl_jt table through Nutz Dao annotations, holding a group award
 * application with its two review stages, contact details and attached files. Each review stage
 * keeps its opinion, time and reviewer in three parallel columns. Lombok generates accessors,
 * equals, hashCode and toString, and equality includes BaseModel's fields, so two instances with
 * identical columns here still differ when their inherited fields differ.
 */
package io.v.nutz.ry.model;

import cn.wizzer.framework.base.model.BaseModel;

import io.v.nutz.modules.models.DbFile;

import java.io.Serializable;
import java.util.List;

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
import org.nutz.integration.json4excel.annotation.J4EIgnore;

@Table("Ry_rygl_jt")
@Data
@EqualsAndHashCode(callSuper = true)
public class Ry_rygl_jt extends BaseModel implements Serializable {

    /**
     * Primary key: before insert the Dao evaluates uuid() and writes the result here, so callers
     * leave it unset; json4excel skips it on import and export.
     */
    @Name
    @Column
    @Comment("ID")
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Prev(els = {@EL("uuid()")})
    @J4EIgnore
    private String id;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 50)
    @Comment("奖项")
    private String jtjx;

    /**
     * Holds a unit reference sized to the 32-character id width, with its display text kept
     * separately in jtbmdwname; both are written independently, so the name column is only as
     * current as the last save that set it.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("申请单位")
    private String jtbmdw;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 50)
    @Comment("申请单位名称")
    private String jtbmdwname;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("申请工会")
    private String jtbmgh;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 50)
    @Comment("申请工会名称")
    private String jtbmghname;

    /**
     * Times are plain strings, so sorting or comparing them in SQL is textual and matches time
     * order only when every value uses one format.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 30)
    @Comment("授予时间")
    private String jtsysj;

    /**
     * Type code stored as text; the column comment lists codes 1 and 2, and nothing here checks
     * the value.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 10)
    @Comment("类型（1.教代会工作先进单位2.工会工作先进单位）")
    private String jtlx;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 1000)
    @Comment("主要先进事迹")
    private String zyxjsj;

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

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 30)
    @Comment("教代会")
    private String jdhcs;

    /**
     * Boxed Integer, so an unset count stays null in the column instead of becoming 0.
     */
    @Column
    @ColDefine(type = ColType.INT, width = 5)
    @Comment("召开教代会执委会的次数")
    private Integer zwhcs;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("申请时间")
    private String sqsj;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 10)
    @Comment("申请状态")
    private String sqzt;
     
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("部门负责人姓名")
    private String unit_leader;
    
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("部门负责人电话")
    private String unit_leader_mobile;
    

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("主席名称")
    private String zxname;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("主席联系电话")
    private String zxmobile;


    /**
     * Stored in one MySQL JSON column: the whole list is serialized on save and read back as
     * DbFile objects, so adding one file means writing the full list again.
     */
    @Column
    @Comment("附件")
    @ColDefine(type = ColType.MYSQL_JSON)
    private List<DbFile> files;


}
