/*
 * Stand-in for the larger program's framework class: the answer of an action, sent as JSON
 * {code, msg, data}; success is code 0, error code 1.
 */
package cn.wizzer.framework.base;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class Result implements Serializable {
    private int code;
    private String msg;
    private Object data;

    private Result(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static Result success() {
        return new Result(0, "操作成功");
    }

    public static Result error() {
        return new Result(1, "操作失败");
    }

    public Result addCode(int code) {
        this.code = code;
        return this;
    }

    public Result addMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Result addData(Object data) {
        this.data = data;
        return this;
    }
}
