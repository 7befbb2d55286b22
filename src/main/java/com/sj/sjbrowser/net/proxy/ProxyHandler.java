/*
 * Reflective invocation handler that forwards each proxied call, with the same arguments, to one
 * delegate object.
 */
package com.sj.sjbrowser.net.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes every call on to the delegate service.
 */
public class ProxyHandler implements InvocationHandler {
    private final Object delegate;

    public ProxyHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's own exception instead of the reflection wrapper, so callers
            // see the original error type.
            throw e.getCause();
        }
    }
}
