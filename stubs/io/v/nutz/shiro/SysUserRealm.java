/*
 * Stand-in for the larger program's sign-in: checks HTTP Basic credentials against sys_user
 * (password stored as SHA-256 hex), gives the user's row without the password as the principal
 * and the user's sys_user_role roleId values as roles.
 */
package io.v.nutz.shiro;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.nutz.dao.Cnd;
import org.nutz.dao.Dao;
import org.nutz.dao.entity.Record;
import org.nutz.ioc.loader.annotation.Inject;
import org.nutz.ioc.loader.annotation.IocBean;

@IocBean
public class SysUserRealm extends AuthorizingRealm {
    @Inject
    private Dao dao;

    public SysUserRealm() {
        setCredentialsMatcher(new HashedCredentialsMatcher("SHA-256"));
    }

    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) {
        Record user = dao.fetch("sys_user", Cnd.where("username", "=", ((UsernamePasswordToken) token).getUsername()));
        if (user == null) {
            throw new UnknownAccountException();
        }
        Object password = user.remove("password");
        return new SimpleAuthenticationInfo(user, password, getName());
    }

    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        Set<String> roles = new HashSet<>();
        for (Record role : dao.query("sys_user_role", Cnd.where("userId", "=", ((Map<?, ?>) principals.getPrimaryPrincipal()).get("id")))) {
            roles.add(role.getString("roleId"));
        }
        return new SimpleAuthorizationInfo(roles);
    }
}
