/*
 * Static helpers that read Shiro's current Subject.
 */
package io.v.nutz.util;

import java.util.Map;

import org.apache.shiro.SecurityUtils;

/**
 * 当前登录用户的角色及信息
 */
public class ShiroUtil {

    public static boolean hasRole(String role) {
        return SecurityUtils.getSubject().hasRole(role);
    }

    public static Object getPrincipal() {
        return SecurityUtils.getSubject().getPrincipal();
    }

    /** 当前用户的一项信息，如 id、username、unionid */
    public static Object getPrincipalProperty(String property) {
        // Expects the principal to be a Map: any other type throws ClassCastException, and a null
        // principal throws NullPointerException.
        return ((Map<?, ?>) getPrincipal()).get(property);
    }
}
