/*
 * A serializable name and url pair; Lombok @Data generates its accessors, equals and hashCode.
 */
package io.v.nutz.modules.models;

import java.io.Serializable;

import lombok.Data;

/**
 * 附件：文件名及地址
 */
@Data
public class DbFile implements Serializable {
    private String name;
    private String url;
}
