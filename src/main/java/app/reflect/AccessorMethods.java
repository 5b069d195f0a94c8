/*
 * Immutable pair of the reflected getType and getAccessor methods built by AccessorMethodsCache;
 * both are null when either lookup failed.
 */
package app.reflect;

import java.lang.reflect.Method;

public final class AccessorMethods {
    public final Method accessorMethod;
    public final Method typeMethod;

    public AccessorMethods(Method typeMethod, Method accessorMethod) {
        this.typeMethod = typeMethod;
        this.accessorMethod = accessorMethod;
    }
}
