/*
 * Nutz AOP registers this maker under the $aop_viReturn name and attaches its single interceptor
 * to each @ViReturn method. The interceptor runs the call and turns its outcome into a Result.
 */
package io.v.nutz.annontation;

import cn.wizzer.framework.base.Result;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.nutz.aop.MethodInterceptor;
import org.nutz.ioc.Ioc;
import org.nutz.ioc.aop.SimpleAopMaker;
import org.nutz.ioc.loader.annotation.IocBean;

/**
 * 为标注 @ViReturn 的方法加上返回值包装
 */
@IocBean(name = "$aop_viReturn")
public class ViReturnAopMaker extends SimpleAopMaker<ViReturn> {

    public List<? extends MethodInterceptor> makeIt(ViReturn viReturn, Method method, Ioc ioc) {
        return Collections.singletonList(chain -> {
            try {
                chain.doChain();
                Object value = chain.getReturn();
                // A Result passes through unchanged. Any other value, null included, becomes the
                // data of a success Result.
                chain.setReturnValue(value instanceof Result ? value : Result.success().addData(value));
            } catch (Exception e) {
                // Only Exception is caught, so an Error still propagates; the message may be null.
                chain.setReturnValue(Result.error().addMsg(e.getMessage()));
            }
        });
    }
}
