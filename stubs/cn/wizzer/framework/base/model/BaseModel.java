/*
 * Stand-in for the larger program's framework class: the Serializable base of its models.
 */
package cn.wizzer.framework.base.model;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {
}
