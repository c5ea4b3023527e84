/*
 * Maps one row of Ry_rygl_plan, a time window with a year, a type, start and end times and an
 * on/off flag, using hand-written accessors and no base class.
 */
package io.v.nutz.ry.model;

import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;
import org.nutz.dao.entity.annotation.Name;
import org.nutz.dao.entity.annotation.Table;
import org.nutz.dao.interceptor.annotation.PrevInsert;

@Table("Ry_rygl_plan")
public class Ry_rygl_plan {
    /**
     * Before insert the Dao fills id with a 32-character UUID, so new plans need no id from the
     * caller.
     */
    @Name
    @Comment("id")
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @PrevInsert(uu32 = true)
    private String id;

    /**
     * The Java field is a String while the column is INT of width 4, so the Dao converts between
     * them on read and write and values must be numeric text.
     */
    @Column
    @ColDefine(type = ColType.INT, width = 4)
    @Comment("年份")
    private String planyear;

    /**
     * Primitive int, so a plan built without setting it carries 0, which is neither of the codes
     * in the column comment.
     */
    @Column
    @ColDefine(type = ColType.INT, width = 5)
    @Comment("类型（1.集体荣誉 2.个人荣誉）")
    private int planlx;

    /**
     * Start and end are free strings of up to 20 characters; nothing here checks that planjssj
     * comes after plankssj.
     */
    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("开始时间")
    private String plankssj;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 20)
    @Comment("结束时间")
    private String planjssj;

    @Column
    @ColDefine(type = ColType.INT, width = 1)
    @Comment("开启状态（1.开启 2.关闭）")
    private boolean plankqzt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanyear() {
        return planyear;
    }

    public void setPlanyear(String planyear) {
        this.planyear = planyear;
    }

    public int getPlanlx() {
        return planlx;
    }

    public void setPlanlx(int planlx) {
        this.planlx = planlx;
    }

    public String getPlankssj() {
        return plankssj;
    }

    public void setPlankssj(String plankssj) {
        this.plankssj = plankssj;
    }

    public String getPlanjssj() {
        return planjssj;
    }

    public void setPlanjssj(String planjssj) {
        this.planjssj = planjssj;
    }

    public boolean isPlankqzt() {
        return plankqzt;
    }

    public void setPlankqzt(boolean plankqzt) {
        this.plankqzt = plankqzt;
    }

}
