/*
 * Formats the current moment with Nutz Times.
 */
package io.v.nutz.base.utils;

import java.util.Date;

import org.nutz.lang.Times;

public class DateUtil {

    /** 当前时间，格式 yyyy-MM-dd HH:mm:ss */
    public static String getDate() {
        return Times.sDT(new Date());
    }
}
