/*
 * Holds, in final fields, a reflective Method, the object to call it on and one argument to pass.
 */
package app.util;

import java.lang.reflect.Method;

public final class MethodInvocation {
    public final Method method;
    public final Object target;
    public final Object argument;

    public MethodInvocation(Method method, Object target, Object argument) {
        this.method = method;
        this.target = target;
        this.argument = argument;
    }
}
