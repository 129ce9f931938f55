package com.google.common.reflect;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

/**
 * Lets a proxy stand in for the wrapped FeedbackDialogBuilder by forwarding each call by method
 * name.
 */
public final class FeedbackDialogInvocationHandler implements InvocationHandler {
    public static final ImmutableMap METHODS_BY_NAME;
    public final FeedbackDialogBuilder target;

    static {
        // Public methods declared directly on FeedbackDialogBuilder, keyed by name, for proxy
        // dispatch.
        ImmutableMap.Builder builder = ImmutableMap.builder();
        // getMethods also lists inherited public methods, and the declaring-class check drops
        // those.
        for (Method method : FeedbackDialogBuilder.class.getMethods()) {
            if (method.getDeclaringClass().equals(FeedbackDialogBuilder.class)) {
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
        METHODS_BY_NAME = builder.buildKeepingLast();
    }

    public FeedbackDialogInvocationHandler(FeedbackDialogBuilder target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object object, Method method, Object[] objArr) throws Throwable {
        String name = method.getName();
        Method targetMethod = (Method) METHODS_BY_NAME.get(name);
        // Methods not declared on FeedbackDialogBuilder, such as inherited ones, are rejected here.
        if (targetMethod == null) {
            throw new UnsupportedOperationException(name);
        }
        try {
            return targetMethod.invoke(this.target, objArr);
        } catch (InvocationTargetException invocationTargetException) {
            // Unwrapping lets the proxy's caller see the target's own exception.
            throw invocationTargetException.getCause();
        }
    }
}
