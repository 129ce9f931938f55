package com.google.common.reflect;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

/**
 * Lets a proxy stand in for the wrapped o0000O0O_2 by forwarding each call by method name.
 */
public final class o000OO_2 implements InvocationHandler {
    public static final ImmutableMap OooO0O0;
    public final o0000O0O_2 OooO00o;

    static {
        // Public methods declared directly on o0000O0O_2, keyed by name, for proxy dispatch.
        ImmutableMap.Builder builder = ImmutableMap.builder();
        // getMethods also lists inherited public methods, and the declaring-class check drops
        // those.
        for (Method method : o0000O0O_2.class.getMethods()) {
            if (method.getDeclaringClass().equals(o0000O0O_2.class)) {
                try {
                    // If access cannot be granted, the method is still registered.
                    method.setAccessible(true);
                } catch (AccessControlException e) {
                }

                builder.put(method.getName(), method);
            }
        }
        // Lookup is by name only. buildKeepingLast keeps the last method found for an overloaded
        // name, where build would throw on the duplicate key.
        OooO0O0 = builder.buildKeepingLast();
    }

    public o000OO_2(o0000O0O_2 target) {
        this.OooO00o = target;
    }

    @Override
    public final Object invoke(Object object, Method method, Object[] objArr) throws Throwable {
        String name = method.getName();
        Method targetMethod = (Method) OooO0O0.get(name);
        // Methods not declared on o0000O0O_2, such as inherited ones, are rejected here.
        if (targetMethod == null) {
            throw new UnsupportedOperationException(name);
        }
        try {
            return targetMethod.invoke(this.OooO00o, objArr);
        } catch (InvocationTargetException invocationTargetException) {
            // Unwrapping lets the proxy's caller see the target's own exception.
            throw invocationTargetException.getCause();
        }
    }
}
