/*
 * Entity for table proposal_undertake, an undertaking unit. MainLauncher creates its table and
 * exposes a ViService over it as the bean ProposalUndertake.
 */
package io.v.nutz.proposal.models;

import java.io.Serializable;

import lombok.Data;

import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;
import org.nutz.dao.entity.annotation.Name;
import org.nutz.dao.entity.annotation.Table;

/**
 * 提案承办单位
 */
@Table("proposal_undertake")
@Data
public class ProposalUndertake implements Serializable {

    @Name
    @Column
    @Comment("ID")
    @ColDefine(type = ColType.VARCHAR, width = 32)
    private String id;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 100)
    @Comment("单位名称")
    private String unitName;

    @Column
    @ColDefine(type = ColType.VARCHAR, width = 32)
    @Comment("单位编码")
    private String unitCode;

    /**
     * The tests store 1 and 0 here, and the group screen lists only the enabled rows (p1 and p2,
     * not p3).
     */
    @Column
    @ColDefine(type = ColType.BOOLEAN)
    @Comment("是否启用")
    private Boolean isEnable;
}
